/*
 * Resolves one match row's views by id from its root, for rows shared by the live and highlight
 * lists. Both factories end in the one private constructor: inflate creates a fresh row under a
 * parent, and bind wraps a view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kriratv.app.R;

/**
 * Views of live_item.xml, the row of the live and highlight lists.
 */
public final class LiveItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView typeText;
    public final TextView teamAName;
    public final TextView teamBName;
    public final ImageView teamALogo;
    public final ImageView teamBLogo;
    public final ImageView liveText;
    public final LinearLayout timeBox;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView tournamentName;

    private LiveItemBinding(ConstraintLayout root) {
        this.root = root;
        // container is not looked up: it is the root itself, so settings made through either field
        // act on the same view.
        this.container = root;
        this.typeText = root.findViewById(R.id.type_text);
        this.teamAName = root.findViewById(R.id.team_a_name);
        this.teamBName = root.findViewById(R.id.team_b_name);
        this.teamALogo = root.findViewById(R.id.team_a_logo);
        this.teamBLogo = root.findViewById(R.id.team_b_logo);
        this.liveText = root.findViewById(R.id.live_text);
        this.timeBox = root.findViewById(R.id.time_box);
        this.timeText = root.findViewById(R.id.time_text);
        this.dateText = root.findViewById(R.id.date_text);
        this.tournamentName = root.findViewById(R.id.tournament_name);
    }

    public static LiveItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is used only for the root's layout params, and attaching the row is left to
        // the caller.
        return new LiveItemBinding((ConstraintLayout) inflater.inflate(R.layout.live_item, parent, false));
    }

    public static LiveItemBinding bind(View root) {
        // Throws ClassCastException when root is not a ConstraintLayout. Ids absent under it leave
        // the matching fields null.
        return new LiveItemBinding((ConstraintLayout) root);
    }
}
