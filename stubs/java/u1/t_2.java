package u1;

import o1.j_2;

/** Stand-in for Glide's ModelLoader under its R8 name. */
public interface t_2 {
    s_2 buildLoadData(Object model, int width, int height, j_2 options);

    boolean handles(Object model);
}
