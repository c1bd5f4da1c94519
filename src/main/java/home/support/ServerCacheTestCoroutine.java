/*
 * Suspend block that, for each cached server in the list, starts the test service with that
 * server's guid, and completes without suspending. invoke uses create to build a fresh copy bound
 * to the given continuation and runs its invokeSuspend with VoidResult.INSTANCE. The server list
 * and the view model carry over to every copy.
 */
package home.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.oblavel.bitbak2024.app.ui.home.MainViewModel;
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService;

import kotlinx.coroutines.CoroutineScope;
import core.VoidResult;
import coroutinelambda.SuspendBlock;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.BinaryFunction;
import runtime.Checks;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class ServerCacheTestCoroutine extends SuspendBlock implements BinaryFunction<Object, Object, Object> {

    public final MainViewModel model;
    public final List servers;

    public ServerCacheTestCoroutine(List list, MainViewModel mainViewModel, Continuation resumable) {
        super(2, resumable);
        this.servers = list;
        this.model = mainViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation resumable) {
        return new ServerCacheTestCoroutine(this.servers, this.model, resumable);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ServerCacheTestCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Iterator it = this.servers.iterator();
        while (it.hasNext()) {
            ServersCache connection = (ServersCache) it.next();
            // The application context is fetched from the model for each server, and each intent
            // carries a fixed key extra plus the guid under content.
            Context applicationContext = this.model.getAppContext();
            String guid = connection.getGuid();
            // The guid check sits outside the try, so anything it throws is not caught here.
            Checks.checkParameter("content", guid);
            // If starting the service fails for one server, the stack trace is printed and the
            // loop moves on to the next server.
            try {
                Intent serviceIntent = new Intent();
                serviceIntent.setComponent(new ComponentName(applicationContext, V2RayTestService.class));
                serviceIntent.putExtra("key", 7);
                serviceIntent.putExtra("content", (Serializable) guid);
                applicationContext.startService(serviceIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // The suspended marker is never returned, so the block always completes in a single pass.
        return VoidResult.INSTANCE;
    }
}
