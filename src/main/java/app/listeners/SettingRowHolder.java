package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the player settings list (MultiViewAdapter kind 3): a main text, an optional second text
 * and an optional icon.
 */
public final class SettingRowHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView host;
    public final TextView mainText;
    public final TextView subText;
    public final ImageView icon;

    public SettingRowHolder(PlayerControlView host, View itemView) {
        super(itemView);
        this.host = host;
        this.mainText = itemView.findViewById(androidx.media3.ui.R.id.exo_main_text);
        this.subText = itemView.findViewById(androidx.media3.ui.R.id.exo_sub_text);
        this.icon = itemView.findViewById(androidx.media3.ui.R.id.exo_icon);
    }
}
