/*
 * Fills the friends grid with one cell per friend, followed by a single invite cell. getView
 * inflates a cell or reuses one through its FriendViewHolder. A friend cell gets the first name,
 * level, a circle-cropped avatar and a FriendClickListener; the invite cell gets the invite icon
 * and an InviteClickListener. The adapter keeps only the application context and holds the
 * activity weakly, and both listeners reach the activity through activityRef.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.user.User;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.CircleCropTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FriendsGridAdapter extends BaseAdapter
{
	private ArrayList<User> friends = new ArrayList<User>();
	private Context context;
	private com.android.volley.toolbox.ImageLoader imageLoader;

	/**
	 * Package-visible so the click listeners can reach the activity; the weak reference lets the
	 * activity be collected while cells still exist.
	 */
	WeakReference<MainActivity> activityRef;
	
	public FriendsGridAdapter(MainActivity activity, com.android.volley.toolbox.ImageLoader imageLoader)
	{
		this.imageLoader = imageLoader;
		this.context = activity.getApplicationContext();
		
		activityRef = new WeakReference<MainActivity>(activity);
	}

	/**
	 * Returns null at and past the end of the list, which is how getView recognises the invite
	 * cell.
	 */
	public User getFriend(int position)
	{
		return (position < friends.size() ? friends.get(position) : null);
	}

	public void setFriends(List<User> friendList)
	{
		// The list is copied, so later changes to the caller's list show up only after another
		// setFriends.
		friends = new ArrayList<User>(friendList);
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// One extra for the invite cell: e.g. three friends give four cells, positions 0 to 2
		// friends and 3 invite. An empty list still shows the invite cell.
		return friends.size() + 1;
	}

	@Override
	public Object getItem(int position)
	{
		return getFriend(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public int getItemViewType(int position)
	{
	    // Friends are type 0 and the invite cell type 1, so a recycled view stays within its own
	    // kind; getViewTypeCount has to stay 2 to match.
	    if (position < friends.size())
	        return 0;
	    else
	    	return 1;
	}
	
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final int type = getItemViewType(position);
		
	    FriendViewHolder holder;
	    
	    if (convertView == null)
	    {
	        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        convertView = vi.inflate(R.layout.gridview_adapter_friend, null);

	        holder = new FriendViewHolder();
	        holder.nameView = (TextView) convertView.findViewById(R.id.id_user_profile_friend_name);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.id_user_profile_friend_avatar);
            holder.levelView = (TextView) convertView.findViewById(R.id.id_user_profile_friend_level);
            
	        convertView.setTag(holder);
	    }
	    else
	    {
	        holder = (FriendViewHolder) convertView.getTag();
	    }

		User friend = getFriend(position);
		if (friend != null)
		{
			User myUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
			
			// When the entry is the signed-in user, that user's own object is shown instead;
			// getCurrentUser must not be null here.
			friend = friend.getGuid().equals(myUser.getGuid()) ? myUser : friend;
			
			WeakReference<User> refFriend = new WeakReference<User>(friend);

			holder.nameView.setText(friend.getFirstName());
			holder.levelView.setText(String.format(context.getString(R.string.str_level_abbrivation), friend.getExpInfo().getLevel()));
	            
            String imgUrl = friend.getImgUrl();
			Glide.with(context)
                .load(imgUrl)
				.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
                .into(holder.avatarView);
			
            // A new listener on each bind replaces the one left from the previous use of a
            // recycled cell.
            convertView.setOnClickListener(new FriendClickListener(this, refFriend));
        }
		else
		{			
			holder.nameView.setText("Invite");
			holder.levelView.setText("Friends");
			Glide.with(context)
				.load(Integer.valueOf(R.drawable.ic_invite_friend))
				.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
				.into(holder.avatarView);
			
			convertView.setOnClickListener(new InviteClickListener(this));
		}

		return convertView;
	}
}
