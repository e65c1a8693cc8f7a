/*
 * Checks that MyFragmentTest, a fragment despite its name, lists 26 numbered rows. The check runs
 * when the fragment is first added and again after a detach and attach rebuilds its view. row()
 * creates and binds a holder through the adapter's public methods and reads the text it shows.
 */
package com.almelio.fragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** MyFragmentTest, the fragment of placeholder rows. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderRowsTest {

    /** The list holds 26 rows, numbered 0 to 25, however often its view is made. */
    @Test
    @SuppressWarnings("unchecked")
    public void showsTwentySixNumberedRows() {
        AppCompatActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        MyFragmentTest fragment = new MyFragmentTest();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recylcerView);
        // getAdapter() returns a wildcard type, so this assignment is the unchecked cast the
        // annotation allows.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(26, adapter.getItemCount());
        // The first and last positions, 0 and 25, bound the range.
        assertEquals("这是第...0...个数据", row(list, adapter, 0));
        assertEquals("这是第...25...个数据", row(list, adapter, 25));

        // A view made anew, as when the fragment comes back from the back stack, shows the same rows.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        list = (RecyclerView) fragment.getView().findViewById(R.id.recylcerView);
        assertEquals(26, list.getAdapter().getItemCount());
    }

    private static String row(RecyclerView list, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        // createViewHolder and bindViewHolder are the adapter's public entry points; the list
        // serves as the parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.item_my_recy_text)).getText().toString();
    }
}
