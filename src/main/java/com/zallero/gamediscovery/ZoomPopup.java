package com.zallero.gamediscovery;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the name of a long-pressed cell above it. Tapping the name zooms the map into the cell
 * and selects it (ResumeCallback); tapping beside it closes the popup (DismissPopupListener).
 * Closing clears the cell mark (ClearFlagCallback).
 */
class ZoomPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
	final GameGridView targetView;
	final int column;
	final int row;

	ZoomPopup(GameGridView targetView, int column, int row, String name) {
		super(targetView.getContext());
		this.targetView = targetView;
		this.column = column;
		this.row = row;
		LinearLayout content = new LinearLayout(targetView.getContext());
		content.setOnClickListener(new DismissPopupListener(targetView));
		TextView label = new TextView(targetView.getContext());
		label.setText(name);
		label.setOnClickListener(this);
		content.addView(label);
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOnDismissListener(this);
	}

	/** Shows the popup with its bottom left corner at the given view point. */
	void showAt(PointF point) {
		if (targetView.getWindowToken() == null)
			return;
		int[] location = new int[2];
		targetView.getLocationInWindow(location);
		getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		showAtLocation(targetView, Gravity.NO_GRAVITY, location[0] + (int) point.x,
				location[1] + (int) point.y - getContentView().getMeasuredHeight());
	}

	@Override
	public void onClick(View v) {
		targetView.zooming = true;
		targetView.animateTo(targetView.getMaxScale(), new PointF((column + 0.5f) * GameGridView.tileSize,
				(row + 0.5f) * GameGridView.tileSize), new ResumeCallback(this, column, row)).setDuration(200).start();
		dismiss();
	}

	@Override
	public void onDismiss() {
		targetView.post(new ClearFlagCallback(this));
	}
}
