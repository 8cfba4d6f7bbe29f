/*
 * Observes Integer progress values from a MutableLiveData for one download in MessageAdapter2,
 * showing the file name with a percentage and a close icon on the media controls. At 100 it shows
 * a toast, restores the plain name, hides the icon, refreshes the item and stops observing.
 */
package app.ui.list;

import com.app.iblib.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.binding.MediaControlsBinding;

public final class DownloadProgressObserver implements Observer {
    public final MessageAdapter2 owner;
    public final MediaControlsBinding binding;
    public final String fileName;
    public final int downloadId;
    public final MutableLiveData liveData;

    public DownloadProgressObserver(MessageAdapter2 messageAdapter2, MediaControlsBinding binding, String str, int i, MutableLiveData source) {
        this.owner = messageAdapter2;
        this.binding = binding;
        this.fileName = str;
        this.downloadId = i;
        this.liveData = source;
    }

    @Override
    public final void onChanged(Object obj) {
        final Integer num = (Integer) obj;
        ((ImageView) this.binding.y).setImageResource(R.drawable.ic_close);
        final String concat = this.fileName + " : " + num + "%";
        final TextView textView = (TextView) this.binding.E;
        textView.setText(concat);
        // Only exactly 100 ends observation. For example, 40 then 90 shows "name : 90%" and the
        // observer stays registered.
        if (num.intValue() == 100) {
            Toast.makeText(this.owner.activity, "File Downloaded", Toast.LENGTH_SHORT).show();
            textView.setText(this.fileName);
            ((ImageView) this.binding.y).setVisibility(View.GONE);
            // downloadId is used as the adapter position to refresh.
            this.owner.notifyItemChanged(this.downloadId);
            this.liveData.removeObserver(this);
        }
    }
}
