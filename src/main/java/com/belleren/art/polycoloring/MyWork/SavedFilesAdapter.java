/*
 * Lists the files of the app-named folder on external storage once, when the adapter is built, and
 * shows each one as a Glide-loaded image tile. Taps and long presses on a tile go to the context
 * with the tile's bound position, so the context must implement ItemActionListener. The array is
 * never refreshed; to see a new listing, a caller builds a new adapter.
 */
package com.belleren.art.polycoloring.MyWork;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vicart.polycoloring.R;

import java.io.File;

public class SavedFilesAdapter
        extends RecyclerView.Adapter

{

    Context context;
    String path;
    File[] files;
    private final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    com.belleren.art.polycoloring.MyWork.ItemActionListener listener;
    public SavedFilesAdapter(Context context){
        this.context=context;
        path = Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name);
        File savedFiles=new File(path);
        Log.e("gifPathFile", ":" + savedFiles.getAbsolutePath());
        // listFiles gives null when the folder is missing and an empty array when it holds
        // nothing. Both cases show the toast, and getItemCount then returns 0.
        files=savedFiles.listFiles();
        if (files == null || files.length == 0) {
            Toast.makeText(context, " No Saved Files! ", Toast.LENGTH_SHORT).show();
        }
        // Throws ClassCastException during construction if the context does not implement
        // ItemActionListener.
        listener = (com.belleren.art.polycoloring.MyWork.ItemActionListener) context;
    }


    /**
     * Returns 0 when the folder is missing or empty; the constructor has shown the toast once.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (files != null) {
            count = files.length;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((FileViewHolder) holder, position);
    }

    public void bindFile(FileViewHolder holderFile, int position){

        Glide.with(context)
                        .load(files[position])
                        .into(holderFile.imageView);
        // The holder is never reused, so each tile keeps the image and the listeners set here for
        // its position.
        holderFile.setIsRecyclable(false);
        // Both listeners go on the card, not the image, and capture the position at this moment.
        holderFile.cardView.setOnClickListener(new ItemClickListener(this, position));
        holderFile.cardView.setOnLongClickListener(new ItemLongClickListener(this, position));

    }

    public FileViewHolder createFileViewHolder(ViewGroup parent, int viewType){
        // The view is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View individual = LayoutInflater.from(context).inflate(R.layout.individual, parent, false);
        FileViewHolder fileViewHolder = new FileViewHolder(this, individual);
        return fileViewHolder;
    }

    public File[] getFiles(){
        return files;
    }
}
