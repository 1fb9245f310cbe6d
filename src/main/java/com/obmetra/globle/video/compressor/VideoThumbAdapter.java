/*
 * Shows video files as album_view rows, each with a MICRO_KIND thumbnail and the file name. Count
 * and content come from the static NewActivity.videoPaths, not from the videos list given to the
 * constructor. Each bind writes that row's path and name into the static NewActivity.currentPath
 * and currentName, so those hold whichever row was bound last.
 */
package com.obmetra.globle.video.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class VideoThumbAdapter extends BaseAdapter
{
    final NewActivity activity;
    
    Context context;
    LayoutInflater inflater;
    ArrayList videos;

    public VideoThumbAdapter(NewActivity activity, ArrayList items)
    {
        this.activity = activity;
        context = activity.getApplicationContext();
        inflater = LayoutInflater.from(context);
        videos = items;
    }

    @Override
    public final int getCount()
    {
        return NewActivity.videoPaths.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns null for every position, so item data has to be read from
        // NewActivity.videoPaths.
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(final int pos, View convertView, ViewGroup group)
    {
        View layout;
        Bitmap thumb;
        layout = convertView;
        if(convertView == null)
            layout = inflater.inflate(R.layout.album_view, null);
        TextView title = (TextView)layout.findViewById(R.id.song_title);
        ImageView thumbnail = (ImageView)layout.findViewById(R.id.folder);
        thumb = ThumbnailUtils.createVideoThumbnail(NewActivity.currentPath=((String) NewActivity.videoPaths.get(pos)), MediaStore.Images.Thumbnails.MICRO_KIND);
        // The name is the text after the last '/', so "/sdcard/DCIM/a.mp4" gives "a.mp4". With no
        // '/', lastIndexOf returns -1 and the whole path is kept.
        int op=NewActivity.currentPath.lastIndexOf("/");
        NewActivity.currentName = NewActivity.currentPath.substring(op+1,NewActivity.currentPath.length());
        title.setText(NewActivity.currentName);
        thumbnail.setImageBitmap(thumb);
        return layout;

    }
}
