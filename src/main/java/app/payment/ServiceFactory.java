/*
 * Serves as two factories through its two interfaces, each building from the same nine stored
 * source slots. get() builds an asset-pack component chosen by kind, and create() builds an
 * Uploader. The slots are untyped and cast at build time, so what each one must hold depends on
 * which method is called and, for get(), on kind. Some slots used by get() are wrapped with
 * CachedProvider.lazy so they are resolved on first use, while every other slot is resolved during
 * the call.
 */
package app.payment;

import android.content.Context;

import app.backend.BackendRegistry;
import app.inject.Factory;
import app.provider.InstanceProvider;
import app.scheduling.Uploader;
import app.scheduling.WorkScheduler;
import app.store.EventStore;
import app.store.MetricsStore;
import app.sync.SyncGuard;
import app.time.Clock;
import assetpacks.CachedProvider;
import assetpacks.Provider;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider, Factory {

	public final Object firstSource;

	public final Object secondSource;

	public final Object thirdSource;

	public final Object fourthSource;

	public final Object fifthSource;

	public final Object sixthSource;

	public final Object seventhSource;

	public final Object eighthSource;

	public final Object ninthSource;

	/**
	 * Only get() reads this: 0 builds a PackStateRegistry and any other value builds a
	 * TaskCoordinator.
	 */
	public final int kind;

	public ServiceFactory(Object firstSource, Object secondSource, Object thirdSource, Object fourthSource, Object fifthSource, Object sixthSource, Object seventhSource, Object eighthSource, Object ninthSource, int kind) {
		this.kind = kind;
		this.firstSource = firstSource;
		this.secondSource = secondSource;
		this.thirdSource = thirdSource;
		this.fourthSource = fourthSource;
		this.fifthSource = fifthSource;
		this.sixthSource = sixthSource;
		this.seventhSource = seventhSource;
		this.eighthSource = eighthSource;
		this.ninthSource = ninthSource;
	}

	private final Object createAssetComponents() {
		switch (this.kind) {
			case 0:
				// The slots must follow the constructor order. first is a ContextProvider rather
				// than a Provider, and fourth, seventh and eighth are passed lazily.
				return new PackStateRegistry(((ContextProvider) this.firstSource).getContext(), (PackStorage) ((Provider) this.secondSource).get(), (TaskCoordinator) ((Provider) this.thirdSource).get(), CachedProvider.lazy((Provider) this.fourthSource), (SessionTracker) ((Provider) this.fifthSource).get(), (DownloadSettings) ((Provider) this.sixthSource).get(), CachedProvider.lazy((Provider) this.seventhSource), CachedProvider.lazy((Provider) this.eighthSource), (PackCleaner) ((Provider) this.ninthSource).get());
			default:
				// Every value other than 0 takes this branch, negatives included, and here second
				// is the only slot wrapped lazily.
				return new TaskCoordinator((PackStorage) ((Provider) this.firstSource).get(), CachedProvider.lazy((Provider) this.secondSource), (ChunkHandler) ((Provider) this.thirdSource).get(), (PatchHandler) ((Provider) this.fourthSource).get(), (MergeHandler) ((Provider) this.fifthSource).get(), (StatusDispatcher) ((Provider) this.sixthSource).get(), (VerifyHandler) ((Provider) this.seventhSource).get(), (ProgressDispatcher) ((Provider) this.eighthSource).get(), (SliceReader) ((Provider) this.ninthSource).get());
		}
	}

	private final Object createSessionManager() {
		// All nine slots must be InstanceProvider. Both seventh and eighth supply a Clock, so
		// their order decides which clock goes to which Uploader parameter.
		return new Uploader((Context) ((InstanceProvider) this.firstSource).get(), (BackendRegistry) ((InstanceProvider) this.secondSource).get(), (EventStore) ((InstanceProvider) this.thirdSource).get(), (WorkScheduler) ((InstanceProvider) this.fourthSource).get(), (Executor) ((InstanceProvider) this.fifthSource).get(), (SyncGuard) ((InstanceProvider) this.sixthSource).get(), (Clock) ((InstanceProvider) this.seventhSource).get(), (Clock) ((InstanceProvider) this.eighthSource).get(), (MetricsStore) ((InstanceProvider) this.ninthSource).get());
	}

	@Override
	public final Object get() {
		return createAssetComponents();
	}

	@Override
	public final Object create() {
		return createSessionManager();
	}
}
