/*
 * Lists MagazineData.magazineList as one text row per issue: its name plus a state word. The
 * static list is read on every call, so a list that Requester replaced shows after
 * notifyDataSetChanged.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.*;
import android.widget.BaseAdapter;
import android.widget.TextView;

import alretra.yt.yht.data.MagazineData;

import java.util.HashMap;

/**
 * Shows each row of MagazineData.magazineList: its name and a word for its state.
 */
final class MagazineListAdapter extends BaseAdapter {
  /** Words for Log 0 (downloaded), 1 (not downloaded) and 2 (read). */
  private static final String[] STATES = {"已下载", "未下载", "已阅读"};

  @Override
  public int getCount() {
    return MagazineData.magazineList.size();
  }

  @Override
  public Object getItem(int position) {
    return MagazineData.magazineList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row view is reused as it is; only a new row is inflated.
    TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
       .inflate(android.R.layout.simple_list_item_1, parent, false));
    HashMap<String, Object> item = MagazineData.magazineList.get(position);
    // Log must be 0, 1 or 2 because it indexes STATES. For example, name 2011-01 with Log 2 shows
    // "2011-01  已阅读".
    view.setText(item.get("name") + "  " + STATES[Integer.parseInt(item.get("Log").toString())]);
    return view;
  }
}
