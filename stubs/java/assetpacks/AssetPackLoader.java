package assetpacks;

import java.util.HashMap;

/**
 * Stand-in for Play asset delivery's service client as the pack scan (RunnableDispatcher kind 18) calls it: load
 * reports the installed packs and answers with a task.
 */
public interface AssetPackLoader {
    androidx.emoji2.text.t_2 load(HashMap packInfos);
}
