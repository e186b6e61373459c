/*
 * Carries the category id that the channel destination needs, read back from its navigation
 * arguments.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the channel destination: the id of the category whose channels are listed.
 */
data class ChannelFragmentArgs(val id: String) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when the bundle has no string under "id".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelFragmentArgs =
            ChannelFragmentArgs(requireNotNull(bundle.getString("id")) { "Required argument \"id\" is missing" })
    }
}
