/*
 * Feeds LiveData updates into the school sales screen by kind. Kind 0 submits each PagingData to
 * the adapter, tied to the screen's lifecycle. Any other kind fills the today and this-week
 * counters, and ignores a null value. Each counter text is built by buildTitleSpan from the number
 * as text and its caption.
 */
package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.model.ModelSchoolSalesCount;
import androidx.paging.PagingData;

public final class SchoolSalesObserver implements Observer
{
	public final int kind;
	public final SchoolSalesActivity activity;
	
	public SchoolSalesObserver(SchoolSalesActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(Object _object)
	{
		switch (kind)
		{
			case 0:
				PagingData result = (PagingData) _object;
				activity.adapter.submitData(activity.getLifecycle(), result);
				break;
			default:
				ModelSchoolSalesCount count = (ModelSchoolSalesCount) _object;
				if (count != null)
				{
					((TextView) activity.binding.textToday).setText(SchoolSalesActivity.buildTitleSpan(String.valueOf(count.getCountToday()), "Today"));
					((TextView) activity.binding.textWeek).setText(SchoolSalesActivity.buildTitleSpan(String.valueOf(count.getCountWeek()), "This Week"));
				}
				break;
		}
	}
}
