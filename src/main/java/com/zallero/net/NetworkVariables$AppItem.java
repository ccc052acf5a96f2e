package com.zallero.net;

import com.zallero.utils.AppSingleton;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;

/**
 * Stored field by field; readObject must read exactly what writeObject wrote, in the same order.
 */
public class NetworkVariables$AppItem implements Serializable {
	private static final long serialVersionUID = 8L;
	public String app_id;
	public String app_name;
	public String icon_url;
	public float rating;
	public int rating_count;
	public int install_count;
	public String creator;
	public String price;
	public String category;
	public String download_url;
	public JSONArray app_tags_jsonarray;
	public boolean has_video_list = false;
	public JSONArray video_url_jsonarray;
	public static final int HAS_USER_TAGGING = 1;
	/**
	 * Any value other than HAS_USER_TAGGING means no tag list follows in the stream.
	 */
	public static final int NO_USER_TAGGING = 1000;
	public int user_tagging_flag = NO_USER_TAGGING;
	
	@Override
	public String toString() {
		return "app_id=" + app_id + ", " + "app_name=" + app_name + ", " + "icon_url" + "=" + icon_url 
				+ ", " + "rating" + "=" + rating + ", " + "rating_count" + "=" + rating_count + ", "
				+ "install_count" + "=" + install_count + ", " + "creator" + "=" + creator + ", "
				+ "price" + "=" + price + ", " + "category" + "=" + category + ", " + "download_url" + "=" + download_url + ", " 
				+ "has_video_list" + "=" + has_video_list + ", " + "user_tagging_flag" + "=" + user_tagging_flag;
	}
	
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
            app_id = (String) s.readObject();
            app_name = (String) s.readObject();
            icon_url = (String) s.readObject();
            rating = s.readFloat();
            rating_count = s.readInt();
            install_count = s.readInt();
            creator = (String) s.readObject();
            price = (String) s.readObject();
            category = (String) s.readObject();
            try {
            	// download_url is present only for map types ALI and BDU, so the map type when
            	// reading must equal the one used when writing, or every later field shifts.
            	String version = AppSingleton.getInstance().getMapType();
            	if (version.equals("ALI") || version.equals("BDU")) {
            		download_url = (String) s.readObject();
            	}
            	has_video_list = s.readBoolean();
            	if (has_video_list == true) {
            		// The JSON arrays travel as their string form and are parsed back into
            		// JSONArray here.
            		String video_url_jsonarray_str = (String) s.readObject();
            		video_url_jsonarray = new JSONArray(video_url_jsonarray_str);
            	}
            	user_tagging_flag = s.readInt();
            	if (user_tagging_flag == HAS_USER_TAGGING) {
            		String app_tags_jsonarray_str = (String) s.readObject();
            		app_tags_jsonarray = new JSONArray(app_tags_jsonarray_str);
            	}
            } catch (Exception e) { // handle data written without the newer fields
            	// Only these three fields are reset; fields read before the failure keep their
            	// values.
            	download_url = "";
            	has_video_list = false;
            	video_url_jsonarray = null;
            }
    }

	private void writeObject(ObjectOutputStream s) throws IOException {
            s.writeObject(app_id);
            s.writeObject(app_name);
            s.writeObject(icon_url);
            s.writeFloat(rating);
            s.writeInt(rating_count);
            s.writeInt(install_count);
            s.writeObject(creator);
            s.writeObject(price);
            s.writeObject(category);
            String version = AppSingleton.getInstance().getMapType();
            // Must use the same condition as readObject, or the stream layouts differ.
            if (version.equals("ALI") || version.equals("BDU")) {
            	s.writeObject(download_url);
            }
            s.writeBoolean(has_video_list);
            if ((has_video_list == true) && (video_url_jsonarray != null)) {
            	s.writeObject(video_url_jsonarray.toString());
            }
            s.writeInt(user_tagging_flag);
            if ((user_tagging_flag == HAS_USER_TAGGING) && (app_tags_jsonarray != null)) {
            	s.writeObject(app_tags_jsonarray.toString());
            }
    }
}
