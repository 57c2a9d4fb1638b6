/*
 * Base fragment type whose onCreate only passes the saved state to the support Fragment superclass
 * and adds no behavior of its own.
 */
package com.gx.tjsq.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
