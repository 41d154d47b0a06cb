/*
 * Binds a list of video id strings to rows of a RecyclerView. For each row it loads a thumbnail
 * built from the id with Glide, requests the video's oEmbed JSON through a shared Volley queue to
 * fill in the title, and sets a click that opens MainActivity with the id as the video_name extra.
 * The id list is a static field, so each constructor call replaces it for every instance, and
 * getItemCount reads whichever list was set last. The constructor also creates a static
 * InterstitialAd from the given context.
 */
package com.norlemex.troomtroomvideos.adpter;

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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.InterstitialAd;
import com.norlemex.troomtroomvideos.R;
import com.norlemex.troomtroomvideos.activity.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    public static ArrayList<String> video_id_list = new ArrayList<>();
    RequestQueue queue;
    Context c;
    Cursor cursor;
    Activity a;
    SQLiteDatabase db;
    String string_url;
    String clicked_url;

    Context myctx;
    int size = 0;
    /**
     * Replaced by each new adapter, so this static reference holds the ad from the latest
     * constructor.
     */
    public static InterstitialAd interstitialAd;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView img_back;
        public ImageView img_backimage;
        TextView txt_video_title;

        /**
         * Also stores the view's context in the adapter field c, which each new holder overwrites.
         */
        public MyViewHolder(View view) {
            super(view);

            c = view.getContext();

            img_backimage = view.findViewById(R.id.grid_item_image56);
            txt_video_title=view.findViewById(R.id.txt_video_title);

                // This listener does nothing; onBindViewHolder sets a new listener on the same
                // item view, which replaces it.
                view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
        }
    }

    public MoviesAdapter(ArrayList<String> moviesList, Context ctx) {
        video_id_list = moviesList;
        myctx = ctx;
        interstitialAd= new InterstitialAd(myctx);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            // The thumbnail is decoded at 250 by 250 pixels and fitted inside the view, and both
            // the original and the resized data go to the disk cache.
            requestOptions.override(250, 250);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.img_backimage.getContext()).load("https://img.youtube.com/vi/"+video_id_list.get(position)+"/hqdefault.jpg").apply(requestOptions).into(holder.img_backimage);

            // One request queue serves every bind of this adapter.
            if (queue == null) queue = Volley.newRequestQueue(myctx);

            // Only the title field is read, and only while the holder still shows this position. On
            // a failed request or a missing title, the text view stays blank.
            holder.txt_video_title.setText("");
            // For id abc, the request URL is the oEmbed endpoint with the watch URL for abc and
            // format=json; the response arrives later on the main thread.
            JsonObjectRequest js = new JsonObjectRequest("https://www.youtube.com/oembed?url=http://www.youtube.com/watch?v="+video_id_list.get(position)+"&format=json", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        String title=response.getString("title");
                        if (holder.getLayoutPosition() == position) holder.txt_video_title.setText(title);
                    } catch (Exception e) {
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });


            // Each bind adds a new request, so scrolling back to a row fetches its title again.
            queue.add(js);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i1=new Intent(myctx.getApplicationContext(),MainActivity.class);
                    // The id comes from the position captured at this bind and is read from the
                    // static list at click time.
                    i1.putExtra("video_name",video_id_list.get(position));
                    myctx.startActivity(i1);



                }
            });

        } catch (Exception e) {
            // Any exception while binding, such as an index past the end of the list, is only
            // logged; the row keeps whatever was set before it.
            Log.v("sowehaveerror",e.toString());
        }
    }
    @Override
    public int getItemCount() {
        return video_id_list.size();
    }
}
