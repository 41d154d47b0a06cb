/*
 * Builds the launcher screen from three string-array resources. A vertical RecyclerView gets the
 * video ids through MoviesAdapter. A GridView gets Image rows, each pairing a picture name with
 * the path at the same index, through GridAdapter.
 */
package com.norlemex.troomtroomvideos.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.norlemex.troomtroomvideos.R;
import com.norlemex.troomtroomvideos.adpter.GridAdapter;
import com.norlemex.troomtroomvideos.adpter.MoviesAdapter;
import com.norlemex.troomtroomvideos.other.Image;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: the list of videos in R.array.video_list and the grid of pictures named in
 * R.array.picture_names, found at the same index of R.array.picture_paths.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own ArrayList copy rather than the fixed-size view Arrays.asList
        // returns.
        recycler_view.setAdapter(new MoviesAdapter(
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.video_list))), this));

        String[] names = getResources().getStringArray(R.array.picture_names);
        String[] paths = getResources().getStringArray(R.array.picture_paths);
        ArrayList<Image> img_list = new ArrayList<Image>();
        // The loop is driven by names, so picture_paths needs at least as many entries or paths[i]
        // throws ArrayIndexOutOfBoundsException. Extra paths are ignored: 3 names and 4 paths give
        // 3 Image rows.
        for (int i = 0; i < names.length; i++) {
            Image image = new Image();
            image.setName(names[i]);
            image.setPath(paths[i]);
            img_list.add(image);
        }
        ((GridView) findViewById(R.id.grid_view)).setAdapter(new GridAdapter(this, img_list));
    }
}
