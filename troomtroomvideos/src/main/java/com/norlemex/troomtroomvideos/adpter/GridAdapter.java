/*
 * Adapter for a grid of Image items: each cell inflates appview3 or reuses a recycled cell, sizes
 * its image to a square of 15% of the screen width, loads getPath() into it with Glide, and shows
 * getName() as the label.
 */
package com.norlemex.troomtroomvideos.adpter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlemex.troomtroomvideos.R;
import com.norlemex.troomtroomvideos.other.Image;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<Image> img_List = new ArrayList<>();

    int size = 0;
    int listSize = 0;


    public GridAdapter(Context c, ArrayList<Image> img_Detail_List) {
        mContext = c;
        img_List = img_Detail_List;
        // The count is fixed here, so items added to or removed from the list later are not
        // reflected in getCount.
        listSize = img_List.size();
    }

    public int getCount() {
        return listSize;
    }

    public Object getItem(int position) {

        // Returns the item's path string, not the Image itself.
        return img_List.get(position).getPath();

    }

    public long getItemId(int position) {

        // Every item reports id 0.
        return 0;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View gridView;
        if (convertView == null) {
            gridView = inflater.inflate(R.layout.appview3, null);


        } else {
            gridView = convertView;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        ImageView imageView = gridView.findViewById(R.id.grid_item_image56);
        TextView txt_app_name = gridView.findViewById(R.id.txt_appname);
        // Clears the image that a recycled cell showed before the new load begins.
        imageView.setImageURI(null);
        // For a screen 1080 pixels wide, both sides become (int)(0.15 * 1080) = 162 pixels.
        imageView.getLayoutParams().height = (int) (0.15 * w);
        imageView.getLayoutParams().width = (int) (0.15 * w);
        try {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext).load(img_List.get(position).getPath()).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            System.out.println(e);
        }
        txt_app_name.setText(img_List.get(position).getName());

        return gridView;
    }

}
