/*
 * Shows an event's locations on a Baidu map. onCreate starts the map SDK, then parseLocations
 * reads the event passed as the "activity" extra and turns each location's lat and lng strings
 * into points. initMap centers the map on the average of those points, and addMarkers places one
 * growing, draggable marker per point. The calls must run in that order, because initMap reads
 * center and addMarkers reads markers and markerIcon, which the earlier steps set. The map view
 * and Umeng page tracking follow the screen's pause, resume and destroy events.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MarkerOptions.MarkerAnimateType;
import com.baidu.mapapi.model.LatLng;
import com.gx.tjsq.R;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.model.Location;
import com.gx.tjsq.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityAddressActivity extends BaseActivity
{

	private Event activity;
	private MapView mapView;
	/**
	 * Loaded once in initMap, shared by every marker, and recycled in onDestroy.
	 */
	BitmapDescriptor markerIcon;
	private BaiduMap baiduMap;
	private List<LatLng>       markers;
	/**
	 * Reads the "activity" extra and sets center and markers; both stay null when the event has no
	 * location list or an empty one.
	 */
	public void parseLocations()
	{
		activity = (Event) getIntent().getSerializableExtra("activity");
		double x = 0;
		double y = 0;
		List<LatLng> list = new ArrayList<LatLng>();
		List<Location> locations = activity.getLocationMapDetail();
		if (locations != null && !locations.isEmpty())
		{
			for (Location l : locations)
			{
				// Each coordinate string is parsed before it is summed: for points (10, 20) and
				// (30, 40) the sums are 40 and 60, which gives a center of (20, 30).
				double lat = StringUtils.parseDoubleSafe(l.getLat());
				x += lat;
				double lng = StringUtils.parseDoubleSafe(l.getLng());
				list.add(new LatLng(lat, lng));
				y += lng;
			}
			// map center is the average of all locations
			this.center = new LatLng(x / locations.size(), y / locations.size());
			markers = list;
		}
	}




	private LatLng center;

	public void initMap()
	{
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
	}

	public void addMarkers()
	{
		if (markers != null)
		{
			for (LatLng l : markers)
			{
				MarkerOptions options = new MarkerOptions()
						.position(l)
						.icon(markerIcon)
						.zIndex(9)
						.draggable(true);

				options.animateType(MarkerAnimateType.grow);
				baiduMap.addOverlay(options);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The Baidu SDK is initialized before setContentView because the inflated layout holds the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_activity_address);
		setTitleText("地址详情");
		initBackButton();
		parseLocations();
		initMap();
		addMarkers();

	}

	@Override
	protected void onDestroy()
	{
		mapView.onDestroy();
		super.onDestroy();
		markerIcon.recycle();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mapView.onPause();
		MobclickAgent.onPageEnd("ActivityAddressActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mapView.onResume();
		MobclickAgent.onPageStart("ActivityAddressActivity");
		MobclickAgent.onResume(this);
	}

}
