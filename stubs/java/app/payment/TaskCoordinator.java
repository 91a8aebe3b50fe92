package app.payment;

import assetpacks.Lazy;

/** Stand-in for Play asset delivery's extraction task coordinator, built from its handlers. */
public class TaskCoordinator {
    public final PackStorage storage;
    public final Lazy service;

    public TaskCoordinator(PackStorage storage, Lazy service, ChunkHandler chunks, PatchHandler patches,
            MergeHandler merges, StatusDispatcher statuses, VerifyHandler verifier,
            ProgressDispatcher progress, SliceReader slices) {
        this.storage = storage;
        this.service = service;
    }
}
