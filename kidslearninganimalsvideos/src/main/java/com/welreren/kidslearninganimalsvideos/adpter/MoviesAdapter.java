/*
 * Fills a RecyclerView with one thumbnail card per video id in video_id_list, loading each picture
 * with Glide from a thumbnail address built from that id. onCreateViewHolder inflates the appview
 * layout and MyViewHolder finds its image view. onBindViewHolder then loads the picture and
 * attaches a tap handler that starts MainActivity with the id under the extra "video_name". The
 * list given to the constructor is stored in a static field, so getItemCount and every bind read
 * that shared list.
 */
package com.welreren.kidslearninganimalsvideos.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welreren.kidslearninganimalsvideos.R;
import com.welreren.kidslearninganimalsvideos.activity.MainActivity;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    public static ArrayList<String> video_id_list = new ArrayList<String>();

    Context c;
    Cursor cursor;
    Context myctx;
    SQLiteDatabase db;
    Activity a;
    String clicked_url;
    public static InterstitialAd interstitialAd;
    String string_url;
    int size=0;

    public MoviesAdapter(ArrayList<String> moviesList, Context ctx) {

        // The constructor's list replaces the static field, so the newest adapter decides what
        // every instance shows and counts.
        this.video_id_list = moviesList;

        this.myctx = ctx;
        interstitialAd =new InterstitialAd(myctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appview, parent, false);
            return new MyViewHolder(rootView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img_backimage ,img_back;
        TextView txt_video_title;


        public MyViewHolder(View itemView) {
            super(itemView);
            c=itemView.getContext();
            img_backimage = itemView.findViewById(R.id.grid_item_image56);
            // This listener is replaced in onBindViewHolder, and the handler set there is the one
            // that runs on a tap.
            itemView.setOnClickListener(this);
        }
        public void onClick(View view) {

            }
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try{
            // Thumbnails are asked for at 250 by 250 pixels and fit-centered, with Glide's disk
            // cache keeping both the source and the resized images.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            requestOptions.override(250, 250);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.img_backimage.getContext())
                    .load("https://img.youtube.com/vi/"+video_id_list.get(position)+"/hqdefault.jpg")
                    .apply(requestOptions)
                    .into(holder.img_backimage);

            // position is fixed when the row is bound; on a tap the handler reads the id at that
            // index from the shared list and passes it to MainActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i1 = new Intent(myctx.getApplicationContext(), MainActivity.class);
                    i1.putExtra("video_name", video_id_list.get(position));
                    myctx.startActivity(i1);
                }
            });
        }catch (Exception e){
            // Exceptions thrown while binding are only logged under this tag, and the row is left
            // as it is.
            Log.v("sowehaveerror",e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return video_id_list.size();
    }

}
