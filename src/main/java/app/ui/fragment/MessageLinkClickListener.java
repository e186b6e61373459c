/*
 * Builds a view intent from a stored link and starts it from the fragment's current context. The
 * preference is read at tap time, so a link saved later is picked up.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import android.content.Context;

import com.lorleno.tv.ui.fragments.LiveFragment;

/**
 * Opens the link stored under "message_link" in whatever app handles it.
 */
public final class MessageLinkClickListener implements View.OnClickListener {
    public final SharedPreferences preferences;

    public final LiveFragment fragment;

    public MessageLinkClickListener(SharedPreferences preferences, LiveFragment fragment) {
        this.preferences = preferences;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When the key or the preferences are absent, the fixed fallback link is used.
        String link = preferences != null ? preferences.getString("message_link", "https://media.example") : "https://media.example";
        // The action string is the platform's ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        // The context is read at each click, so a context from an earlier attachment is never
        // used.
        Context host = this.fragment.getContext();
        // Starting the intent needs the fragment's host. A click after detaching throws instead of
        // starting.
        if (host == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " not attached to Activity");
        }
        // Null options start the intent with the platform's default animation and behaviour.
        ContextCompat.startActivity(host, intent, null);
    }
}
