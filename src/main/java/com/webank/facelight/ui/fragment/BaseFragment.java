package com.webank.facelight.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.ui.component.TitleBar;

/**
 * Description: base class for facelight fragments
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * every subclass should implement this method to init its component
	 */
	public abstract void initContent();

	/**
	 * Set in onCreateView. Calling hideTitleBar before onCreateView throws NullPointerException.
	 */
	private TitleBar titleBar;

	private LayoutInflater inflater;

	private LinearLayout contentLayout;

	/**
	 * Does nothing by default. Subclasses override it to handle views bound by
	 * findViewAndBindClick.
	 */
	@Override
	public void onClick(View view) {
 		
	}

	/**
	 * descendant use this method to find view
	 */
	public <T> T findView(int id) {
		// Searches only contentLayout, so it works only after onCreateView has assigned it. The
		// cast is unchecked.
		return (T) contentLayout.findViewById(id);
	}

	/**
	 * descendant use this method to find view and set click listener
	 */
	public <T extends View > T findViewAndBindClick(int id) {
		T view = contentLayout.findViewById(id);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * descendant use this method to inflate content view into container
	 */
	public View inflateIntoContainer(int layoutId) {
		// Returns contentLayout, not the inflated view. The inflated view is sized to fill the
		// container.
		View content = inflater.inflate(layoutId, null);
		content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		contentLayout.addView(content);
		return contentLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// All fields are set before initContent runs, so subclasses can call findView and
		// inflateIntoContainer from it.
		View content = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
		contentLayout =  (LinearLayout) content.findViewById(R.id.wbcf_contain);
		// Must follow the contentLayout assignment, since findView searches that layout.
		titleBar = (TitleBar) findView(R.id.wbcf_title_bar);
		initContent();
		return content;
	}

	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}
}
