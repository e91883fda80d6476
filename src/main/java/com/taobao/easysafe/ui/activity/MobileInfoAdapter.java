/*
 * List adapter for MobileInfoActivity that shows two sections in one list: the basic-info rows
 * from entries first, then one row per sensor name marked as supported. Positions below
 * entries.size() map to entries and the rest to sensorNames. A section header shows only on each
 * section's first row.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.easysafe.R;

import java.util.List;
import java.util.Map;

class MobileInfoAdapter extends BaseAdapter {

	final MobileInfoActivity	activity;

	private Context				context;

	/**
	 * Each map needs at least one entry; only the first pair its iterator returns becomes a row's
	 * name and value.
	 */
	List<Map<String, String>>	entries;

	List<String>				sensorNames;

	@SuppressWarnings( "unchecked" )
	public MobileInfoAdapter( final MobileInfoActivity activity, final Context context, final List entries, final List sensorNames ) {
		this.activity = activity;
		this.context = context;
		this.entries = entries;
		this.sensorNames = sensorNames;
	}

	@Override
	public int getCount() {
		// With 5 entries and 3 sensors this gives 8 rows, positions 0 to 7.
		return entries.size() + sensorNames.size();
	}

	@Override
	public Object getItem( final int position ) {
		return null;
	}

	@Override
	public long getItemId( final int position ) {
		return position;
	}

	@Override
	public View getView( final int position, final View convertView, final ViewGroup parent ) {
		// A new row is inflated on every call, so a header hidden with GONE never carries over to
		// another position.
		final View view = View.inflate( context, R.layout.item_mobile_info, null );
		final TextView nameView = ( TextView )view.findViewById( R.id.item_name );
		final TextView valueView = ( TextView )view.findViewById( R.id.item_value );
		final TextView headerView = ( TextView )view.findViewById( R.id.header_text );
		if( position < entries.size() ) {
			final Map<String, String> map = entries.get( position );
			final Map.Entry<String, String> entry = map.entrySet().iterator().next();
			nameView.setText( entry.getKey() );
			valueView.setText( entry.getValue() );
			if( position == 0 ) {
				headerView.setText( "基本信息" );
			} else {
				headerView.setVisibility( View.GONE );
			}
		} else if( position < entries.size() + sensorNames.size() ) {
			// Subtracting entries.size() turns the list position into a sensorNames index; for
			// example, 6 with 5 entries gives 1.
			nameView.setText( sensorNames.get( position - entries.size() ) );
			valueView.setText( "支持" );
			// With no entries at all, position 0 equals entries.size() and shows the sensor
			// header.
			if( position == entries.size() ) {
				headerView.setText( "传感器" );
			} else {
				headerView.setVisibility( View.GONE );
			}
		}
		return view;
	}

}
