/*
 * Feeds a GridView from a list of Image rows, inflating one cell layout per position or reusing a
 * recycled one. Each call clears the old picture, sizes the image square from the screen width,
 * starts a Glide load of the row's path into it and sets the name text. The count comes from the
 * list's size when the adapter is built.
 */
package com.welreren.kidslearninganimalsvideos.adpter;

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
import com.welreren.kidslearninganimalsvideos.R;
import com.welreren.kidslearninganimalsvideos.other.Image;

import java.util.ArrayList;

/**
 * Grid adapter that shows each Image as a square picture sized from the screen width, with its
 * name below.
 */
public class GridAdapter extends BaseAdapter{


    /**
     * The initial list is replaced in the constructor by the caller's list, which is kept rather
     * than copied.
     */
    private ArrayList<Image> img_List = new ArrayList<Image>();
    private Context mContext;
    int size = 0;
    int listSize = 0;

    public GridAdapter(Context c, ArrayList<Image> img_Detail_List){
        mContext = c;
        img_List = img_Detail_List;
        // A null list throws NullPointerException here.
        listSize = img_List.size();
    }

    @Override
    public int getCount() {
        // The count is fixed when the adapter is built, so items added to or removed from the list
        // later are not reflected.
        return listSize;
    }

    @Override
    public Object getItem(int position) {
        // Returns the image path string rather than the Image object itself.
        return img_List.get(position).getPath();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter


    public View getView(int position, View convertView, ViewGroup parent ) {
        View gridView ;
        // Looked up on each call from the context given at construction.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A recycled convertView is reused as is, so every field set below must be reset for each
        // position.
        if (convertView == null) {
            // Inflated without a parent; the layout must contain the image and name ids used
            // below.
            gridView = inflater.inflate(R.layout.appview3, null);
        } else {
            gridView = convertView;
        }
        int w;
        DisplayMetrics dm;
        dm = mContext.getResources().getDisplayMetrics();
        // On a 1080-pixel-wide screen the image becomes 162 by 162 pixels.
        w = dm.widthPixels;
        ImageView imageView = gridView.findViewById(R.id.grid_item_image56);
        TextView txt_app_name = gridView.findViewById(R.id.txt_appname);

        // Clears the picture left from a recycled view so it does not show while Glide loads the
        // new one.
        imageView.setImageURI(null);
        // size the image to 15% of the screen width

        imageView.getLayoutParams().height = (int)(0.15 * w);
        // The cast truncates: a 1000-pixel width gives 150, and a 1090-pixel one gives 163 from
        // 163.5.
        imageView.getLayoutParams().width = (int)(0.15 * w);

        // Any exception from Glide is printed and the cell keeps its cleared picture, while the
        // name is still set below.
        try{
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(img_List.get(position).getPath())
                    .apply(requestOptions)
                    .into(imageView);

        }catch (Exception e){
            System.out.println(e);
        }
        txt_app_name.setText(img_List.get(position).getName());

        return gridView;
    }
}
