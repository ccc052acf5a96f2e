/*
 * Background task that asks the activity to build the tile bitmap for one item, using the item's
 * total and count, then lowers the pending count kept by its CountDownTask base.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.ItemInfo;

class AppLoadTask extends CountDownTask {
    final MainActivity activity;
    final ItemInfo item;
    
    AppLoadTask(MainActivity a, ItemInfo e) {
        super(a);
        activity=a;
        item=e;
    }
	 
    @Override
	public int getPriority() {
		return 1;
	}	 
	 
	@Override
	public void run() {
		try {
			if (item!=null) { 					
				activity.getTileBitmap(item.getTotal(), item.getCount(), true);					
			}
		}
		catch (Exception e) {
			e.printStackTrace();			
		}
		// Sits outside the try/catch, so the count drops even when the bitmap call throws or the
		// item is null.
		decrementPending();
	}
}
