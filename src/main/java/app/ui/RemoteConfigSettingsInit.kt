package app.ui

import bb.o

object RemoteConfigSettingsInit : Function1<o.a_2, Unit> {
    override fun invoke(builder: o.a_2) {
        // Sets builder field b to 0L and changes nothing else.
        builder.b = 0L
    }
}
