/*
 * Builds photo albums from the device media store. After init supplies a context, loadAlbums reads
 * the thumbnails into a map keyed by original image id. It then groups each image row by bucket
 * into PagedResult objects that hold ImageItems. getAlbums returns those groups and loads them on
 * the first call or when refresh is asked. The single instance keeps its context, resolver and
 * results between calls, so init must come before any album request.
 */
package com.gx.tjsq.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.gx.tjsq.model.ImageItem;
import com.gx.tjsq.model.PagedResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ImageMediaLoader
{
    Context context;
    /**
     * Thumbnail file path keyed by the original image id as text. readThumbnails fills it, and
     * loadAlbums reads it when items are built.
     */
    HashMap thumbnailPaths = new HashMap();
    /**
     * Set only after the media query returned a cursor, so a failed query makes the next
     * getAlbums(false) try again.
     */
    boolean loaded = false;

    List items = new ArrayList();
    ContentResolver resolver;
    /**
     * Bucket id to PagedResult, whose message holds the bucket's display name, records its
     * ImageItems and total their count.
     */
    HashMap buckets = new HashMap();
    private static ImageMediaLoader instance;

    private ImageMediaLoader()
    {
    }

    private void readThumbnails(Cursor cursor)
    {
        if (cursor != null)
        {
            boolean flag = cursor.moveToFirst();
            if (flag)
            {
                int id_ix = cursor.getColumnIndex("_id");
                int originId_ix = cursor.getColumnIndex("image_id");
                int data_ix = cursor.getColumnIndex("_data");
                do
                {
                    int _id_value = cursor.getInt(id_ix);
                    int _originId_value = cursor.getInt(originId_ix);
                    String _thumbData_value = cursor.getString(data_ix);
                    // A later row with the same image id overwrites the earlier path.
                    thumbnailPaths.put(_originId_value + "", _thumbData_value);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    private void queryThumbnails()
    {
        String thumbnailColumns[] = {
                        "_id", "image_id", "_data"
                    };
        readThumbnails(resolver.query(android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, null, null, null));
    }

    public static ImageMediaLoader getInstance()
    {
        if (instance == null)
            instance = new ImageMediaLoader();
        return instance;
    }

    public List getAlbums(boolean refresh)
    {
        // The condition reduces to refresh || !loaded.
        if (refresh || !refresh && !loaded)
            loadAlbums();
        List albums = new ArrayList();
        java.util.Map.Entry entry;
        // Values come out in HashMap order, so album order follows neither name nor id.
        for (Iterator iterator = buckets.entrySet().iterator(); iterator.hasNext(); albums.add(entry.getValue()))
            entry = (java.util.Map.Entry)iterator.next();

        return albums;
    }

    /**
     * Only the first call takes effect; later contexts are ignored.
     */
    public void init(Context ctx)
    {
        if (context == null)
        {
            context = ctx;
            resolver = ctx.getContentResolver();
        }
    }

    void loadAlbums()
    {
        // Thumbnails are read first so each image row below can look up its thumbnail path.
        queryThumbnails();
        String projection[] = {
            "_id", "bucket_id", "picasa_id", "_data", "_display_name", "title", "_size", "bucket_display_name"
        };
        // Passes no selection and no sort order, so every external image is read in the provider's
        // order.
        Cursor cursor = resolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null)
        {
            // A refresh reads every image again, so the albums are rebuilt from empty.
            buckets.clear();
            boolean flag = cursor.moveToFirst();
            if (flag)
            {
                // getColumnIndexOrThrow makes a missing column throw instead of giving a -1 index.
                int id_ix = cursor.getColumnIndexOrThrow("_id");
                int data_ix = cursor.getColumnIndexOrThrow("_data");
                int display_ix = cursor.getColumnIndexOrThrow("_display_name");
                int title_ix = cursor.getColumnIndexOrThrow("title");
                int size_ix = cursor.getColumnIndexOrThrow("_size");
                int bucket_display_name_ix = cursor.getColumnIndexOrThrow("bucket_display_name");
                int bucket_id_ix = cursor.getColumnIndexOrThrow("bucket_id");
                int picasa_id_ix = cursor.getColumnIndexOrThrow("picasa_id");
                cursor.getCount();
                do
                {
                    String _id_value = cursor.getString(id_ix);
                    String _display_value = cursor.getString(display_ix);
                    String _data_value = cursor.getString(data_ix);
                    String _title_value = cursor.getString(title_ix);
                    String _size_value = cursor.getString(size_ix);
                    String _bucket_display_name_value = cursor.getString(bucket_display_name_ix);
                    String _bucket_id = cursor.getString(bucket_id_ix);
                    String _picasa_id = cursor.getString(picasa_id_ix);
                    // Example: three images in bucket A and one in B give two PagedResults with
                    // totals 3 and 1.
                    PagedResult item = (PagedResult)buckets.get(_bucket_id);
                    if (item == null)
                    {
                        item = new PagedResult();
                        buckets.put(_bucket_id, item);
                        item.records = new ArrayList();
                        item.message = _bucket_display_name_value;
                    }
                    item.total++;
                    ImageItem imageItem = new ImageItem();
                    // name holds the media row id and label the thumbnail path, which is null when
                    // no thumbnail row matched that id.
                    imageItem.name = _id_value;
                    imageItem.path = _data_value;
                    imageItem.label = (String)thumbnailPaths.get(_id_value);
                    item.records.add(imageItem);
                } while (cursor.moveToNext());
            }
            java.util.Map.Entry entry;
            for (Iterator iterator = buckets.entrySet().iterator(); iterator.hasNext();)
            {
                entry = (java.util.Map.Entry)iterator.next();
                PagedResult item = (PagedResult)entry.getValue();
                for (int i = 0; i < item.records.size(); i++)
                {
                    ImageItem dt = (ImageItem)item.records.get(i);
                }

            }

            cursor.close();
            // If the query returned null, nothing here runs: loaded and the previous buckets stay
            // as they were.
            loaded = true;
        }
    }


}
