package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        // Sets the minimum fetch interval to 0 seconds and changes nothing else.
        builder.minimumFetchIntervalInSeconds = 0L
    }
}
