// Stand-in for Firebase Remote Config's activate continuation (an obfuscated lambda class): a fetched config newer than the active one becomes active.
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import java.util.List;

public final class h_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final a_2 config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> activated;

    public h_2(a_2 config, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        if (activated.isSuccessful() && activated.getResult() == fetched.getResult()) return Tasks.forResult(false);
        config.e.setContainer(fetched.getResult());
        return Tasks.forResult(true);
    }
}
