// Stand-in for Firebase Remote Config's activate continuation: a fetched config newer than the active one becomes active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import java.util.List;

public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> activated;

    public ActivateContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        // Stale here only when the fetched container is the active object itself; Firebase instead
        // compares the two containers' fetch times.
        if (activated.isSuccessful() && activated.getResult() == fetched.getResult()) return Tasks.forResult(false);
        config.activatedConfigsCache.setContainer(fetched.getResult());
        return Tasks.forResult(true);
    }
}
