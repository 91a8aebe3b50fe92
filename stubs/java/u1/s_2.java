package u1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/** Stand-in for Glide's ModelLoader.LoadData under its R8 name; it wraps the real one. */
public class s_2 {
    public final ModelLoader.LoadData loadData;

    public s_2(Key sourceKey, DataFetcher fetcher) {
        this.loadData = new ModelLoader.LoadData(sourceKey, fetcher);
    }
}
