/*
 * Backs a list of friends followed by one extra invite row, so the count is the friend count plus
 * one and the last position has its own view type. setItems copies the users, runs the signature
 * check against the digest kept in the user_profile preferences, and asks the list to redraw.
 * getView binds each friend row with a circular Glide avatar and an HTML title picked by the
 * friend's game count, while the invite row gets its own layout.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zallero.base.R;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.user.User;
import com.zallero.utils.CircleCropTransformation;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<User> items;

    /**
     * Result of the last signature check made by setItems; false until the first call.
     */
    private boolean listUnchanged;

    public FriendListAdapter(Context context) {
        this.context = context;
        this.listUnchanged = false;

        items = new ArrayList<>();
    }

    /**
     * Builds a running digest user by user and compares its Base64 form with the stored
     * friend_list_signature after each user, returning true at the first match. For users A and B
     * it tests base64(md5(A)), then base64(md5(B) XOR md5(A)). With no stored value, or an empty
     * list, it returns false.
     */
    private boolean isSignatureUpToDate() {
        boolean result = false;

        SharedPreferences sharedPreferences = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        String signature = sharedPreferences.getString("friend_list_signature", "");
        if (0 < signature.length()) {
            byte[] signature2 = null;
            byte[] signature1 = null;

            // Calculate signature of items
            for (User user : items) {
                // A user whose digest failed gives null and is skipped, leaving the running value
                // unchanged.
                signature1 = digestOf(user);
                if (null != signature1) {
                    // The first digest has nothing earlier to fold in, so it is used as is.
                    if (null != signature2) {

                        for (int n = 0; n < signature2.length; n++) {
                            signature1[n] = (byte) ((signature1[n] ^ signature2[n]) & 0xFF);
                        }
                    }
                    signature2 = signature1;

                    String digest = Base64.encodeToString(signature1, Base64.DEFAULT);
                    // Compares against the value read before the loop, so the writes below never
                    // change later comparisons in this call.
                    result = signature.equals(digest);
                    if (result) {
                        // Just quit when it is up to date
                        break;
                    }
                    else {
                        // Just save the newer value
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // After a full pass with no match, the stored value ends as the digest of
                        // the whole list.
                        editor.putString("friend_list_signature", digest);
                        editor.apply();
                    }
                }
            }
        }
         return result;
    }

    /**
     * MD5 over the uid, then each gem string in list order; a null uid or gem list is skipped. Any
     * exception makes it return null.
     */
    private byte[] digestOf(User user) {
        byte[] result = null;
        try {
            // Get a new instance of the MD5 algorithm
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            String uid = user.getUid();
            if (null != uid) {
                md5.update(uid.getBytes(), 0, uid.length());
            }
            List<String> gems = user.getGems();
            if (null != gems) {
                for (String gem : gems) {
                    md5.update(gem.getBytes(), 0, gem.length());
                }
            }

            // Get the digested result
            result = md5.digest();


        } catch (Exception ex) {
            // eat it
        }
        return result;
    }

    /**
     * Returns null for the invite row, whose position equals the friend count.
     */
    public User getAppAt(int postion) {
        return postion < items.size() ? items.get(postion) : null;
    }
    public void setItems(List<User> values) {
        items = new ArrayList<>(values);
        listUnchanged = isSignatureUpToDate();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getAppAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Friend rows use their uid parsed as a long, so uids must be decimal numbers; the invite
        // row uses its position.
        return position < items.size() ? Long.parseLong(getAppAt(position).getUid()) : position;
    }

    @Override
    // Override View Type method
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    // Override View Type Count method
    public int getViewTypeCount() {
        // Set the count to 2, first type is a friend and second is the invite item (1 item)
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The invite row is inflated anew on each call and never reuses convertView.
        View view;

        // Check if this is the invite item, by calling getItemViewType method
        if (getItemViewType(position) == 1) {
            // if the item is the invite item, then inflate the invite layout
            view = View.inflate(context, R.layout.invite_friend_list_item, null);
        }
        else {
            FriendListViewHolder holder;

            // Relies on the list passing back only views of the same type, so a reused view
            // carries a FriendListViewHolder tag.
            if (null == convertView) {
                view = View.inflate(context, R.layout.listview_adapter_from_friends, null);

                holder = new FriendListViewHolder();
                holder.avatarImage = (ImageView) view.findViewById(R.id.friend_avatar_image_view); //avatar
                holder.nameText = (TextView) view.findViewById(R.id.friend_name_text_view); //friend_name
                view.setTag(holder);
            }
            else {
                view = convertView;
                holder = (FriendListViewHolder) view.getTag();
            }

            User user = getAppAt(position);
            if (null != user) {
                final String url = user.getImgUrl();

                Glide.with(context)
                        .load(url)
                        .transform(new BitmapTransformation[]{new CircleCropTransformation(context)})
                        .into(holder.avatarImage);

                // With 3 games the plural string gets the theme color, first name and 3; one game
                // uses the singular string; zero or a null list uses the no-game string.
                List<ItemInfo> gems = user.getGames();
                int count = null != gems ? gems.size() : 0;
                int color = view.getResources().getColor(R.color.yttro_theme_blue);
                String text = count > 1 ?
                        view.getResources().getString(R.string.from_friends_item_title, color, user.getFirstName(), count) :
                            count == 1 ?
                                view.getResources().getString(R.string.from_friends_item_title_singular, color, user.getFirstName()) :
                                    view.getResources().getString(R.string.from_friends_item_title_no_gem, color, user.getFirstName());
                holder.nameText.setText(Html.fromHtml(text));
            }

        }
        return view;
    }
}
