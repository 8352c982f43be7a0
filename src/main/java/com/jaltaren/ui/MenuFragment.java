/*
 * Shows a searchable category grid. onCreate keeps the inflater and menu names. onCreateView finds
 * the views, hands the search field's focus handling to touch, editor and focus listeners, and
 * starts CategoryLoadTask while menuConfig is null. Grid taps reach MenuItemClickListener, which
 * reads categories at the tapped position, so categories must line up with the grid's cells.
 */
package com.jaltaren.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.jaltaren.taobao.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuFragment extends Fragment {
	
	public MenuFragment() {
		
	}
	
	int iconSize;
	String[] menuNames;
	LayoutInflater inflater;
	GridView gridView;
	ScrollView rootContainer;
	LinearLayout menuContainer;
	EditText searchInput;
	ProgressBar loadingBar;
	
	//Categories.
	JSONArray categories;
	
	private String channelCode = "czg";
	
	String menuUrl = "http://discount.example/jkjby/view/tmzk_menu_api.php"; 
	
	JSONObject menuConfig;
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_menu, container, false);
		
		loadingBar = (ProgressBar)v.findViewById(R.id.first_progressbar);
		rootContainer = (ScrollView)v.findViewById(R.id.scrollView);
		gridView = (GridView)v.findViewById(R.id.menuContainer);
				
		// Touching the scroll area only drops the search focus; touching the grid also turns touch
		// focus off until the field itself is touched.
		rootContainer.setOnTouchListener(new ClearFocusTouchListener(this));
		gridView.setOnTouchListener(new DismissSearchTouchListener(this));
		
		searchInput = (EditText)v.findViewById(R.id.searchInput);
		searchInput.setOnTouchListener(new EnableSearchTouchListener(this));
		searchInput.setOnEditorActionListener(new SearchActionListener(this));
		searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		
		// Grid selections show no highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new MenuItemClickListener(this));
		
		// A menuConfig that is already set skips the load, so a recreated view does not fetch
		// again.
		if (menuConfig == null) {
			new CategoryLoadTask(this).execute(0);
		}
		
		return v;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Kept for use outside onCreateView, where no inflater is passed in.
		this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		menuNames = getResources().getStringArray(R.array.menu_array);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
}
