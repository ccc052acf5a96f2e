/*
 * Background task, with a priority set by its creator, that renders one pin. It cuts the icon,
 * scales it to the pin size for its point, stores it in pinBitmaps and posts an invalidate. Each
 * run decrements the view's pendingTasks under queueLock. The run that brings the count to zero
 * posts FinishLoadRunnable.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.zallero.net.NetworkVariables.AppLocation;

class TileRenderTask extends MapViewTask
{
    final int priority;
    final AppLocation location;

    TileRenderTask(MapView mapView, int priority, AppLocation location)
    {
        super(mapView);
        this.priority = priority;
        this.location = location;
    }

    @Override
    public int getPriority()
    {
        return priority;
    }

    @Override
    public void run()
    {
        Bitmap bitmap = mapView.getAppIcon(location.col, location.row);
        PointF point = new PointF(location.col * GameGridView.tileSize,
                        location.row * GameGridView.tileSize);
        int side = (int) mapView.getPinPixelSize(point);

        // Scale to the pin size.
        bitmap = Bitmap.createScaledBitmap(bitmap, side, side, true);

        if (mapView.needsRefresh)
        {
            // When the view asks for a refresh, the grid view is notified before the new bitmap is
            // stored.
            GameGridView.notifyChanged();
        }

        synchronized (mapView.bitmapLock)
        {
            // There is no containsKey check here, so any bitmap already cached at this point is
            // replaced.
            mapView.pinBitmaps.put(point, bitmap);
        }
        mapView.post(new InvalidateRunnable(this));
        // The decrement and the zero test share queueLock, so only one task can see zero and post
        // the finish.
        synchronized (mapView.queueLock)
        {
            mapView.pendingTasks--;
            if (mapView.pendingTasks == 0)
            {
                mapView.post(new FinishLoadRunnable(this));
            }
        }
    }
}
