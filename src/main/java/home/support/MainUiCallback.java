/*
 * Handles events sent to the main activity as one-argument functions. kind picks how the argument
 * is cast and what runs: 0 handles a message string, 1 a picked location, 2 a location retry with
 * a server index, 3 a connection error, 4 an auto-dialog request, and any other value a
 * connection-started event. Branches 1, 2 and 4 first compare getConnectionState().getValue() on the view
 * model and hand off to handleAlreadyConnected when connected; otherwise they reset the UI to
 * disconnected before applying the new location or starting auto-connect. Follow-up work is posted
 * to the main looper with a delay, and every branch returns VoidResult.INSTANCE.
 */
package home.support;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import ads.AdsHelper;
import core.VoidResult;
import databinding.MainLayoutBinding;
import events.AutoDialogEvent;
import events.ConnectionErrorEvent;
import events.ConnectionStartedEvent;
import events.LocationRetryEvent;
import events.LocationSelectedEvent;
import functions.UnaryFunction;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import jobs.CancelableJob;
import com.google.gson.Gson;
import logging.ErrorLogger;
import prefs.AppPreferences;
import runtime.Checks;
import runtime.LambdaBase;
import tasks.DelayedSelectTask;
import kotlin.text.StringsKt;

import com.oblavel.bitbak2024.app.dto.LocationModel;
import com.oblavel.bitbak2024.app.dto.ServerModel;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;

/**
 * Callbacks to state changes in user interface.
 */
public final class MainUiCallback extends LambdaBase implements UnaryFunction {

    /**
     * Fixes the branch in invoke and so the type the argument is cast to; an argument of another
     * type throws ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;

    public MainUiCallback(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        MainActivity mainActivity = activity;

        switch (kind) {
            case 0 -> {
                // Shows the message as a short toast, then cancels the job held in
                // secondaryListAdapter if there is one; a null job is skipped.
                String message = (String) object;
                Checks.checkParameter("message", message);
                Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                CancelableJob coroutine = mainActivity.secondaryListAdapter;
                if (coroutine != null) {
                    coroutine.cancel();
                }
                return VoidResult.INSTANCE;
            }
            case 1 -> {
                LocationSelectedEvent locationSelectedEvent = (LocationSelectedEvent) object;
                int flag = MainActivity.DEFAULT_FLAG;
                // Only an exact Boolean.TRUE counts as connected, so a null state falls through to
                // selecting the location.
                if (Checks.areEqual(mainActivity.getViewModel().getConnectionState().getValue(), Boolean.TRUE)) {
                    MainActivity.handleAlreadyConnected(mainActivity);
                } else {
                    mainActivity.changeUiStateToDisconnected();
                    Log.d(mainActivity.logTag, "changeUiStateToDisConnectedNimbus -> 3");
                    Log.d("llChooseServer", "start of init");
                    LocationModel location = locationSelectedEvent.location;
                    MainLayoutBinding mainLayoutBinding = mainActivity.mainLayoutBinding;
                    Checks.checkNotNull(mainLayoutBinding);
                    // mainLayoutBinding is checked each time it is read, before the name label is
                    // set and before the flag view is taken.
                    mainLayoutBinding.tvLocationName.setText(location.name);
                    Log.d("llChooseServer", location.name);
                    MainLayoutBinding mainLayoutBinding2 = mainActivity.mainLayoutBinding;
                    Checks.checkNotNull(mainLayoutBinding2);
                    ImageView imageView = mainLayoutBinding2.ivCountryFlag;
                    Checks.checkExpression("ivCountryFlag", imageView);
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    // Builds a request for the location's flag URL aimed at ivCountryFlag,
                    // attaches an ImageRequestBlock listener and enqueues it on the loader for
                    // that view's context.
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                    requestBuilder.data(location.flagUrl);
                    requestBuilder.target(imageView);
                    requestBuilder.listener(new ImageRequestBlock(5));
                    requestBuilder.build();
                    imageLoader.enqueue(requestBuilder.build());
                    AdsHelper.onServerSelected();
                    // The rest of the selection runs 600 ms later on the main thread through
                    // DelayedSelectTask, which gets the location and the activity.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedSelectTask(location, 3, mainActivity), 600L);
                }
                return VoidResult.INSTANCE;
            }
            case 2 -> {
                LocationRetryEvent locationRetryEvent = (LocationRetryEvent) object;
                int flag = MainActivity.DEFAULT_FLAG;
                String tag = mainActivity.logTag;
                if (Checks.areEqual(mainActivity.getViewModel().getConnectionState().getValue(), Boolean.TRUE)) {
                    MainActivity.handleAlreadyConnected(mainActivity);
                } else {
                    // All retry work sits in one try, so any exception, including a bad
                    // serverIndex, logs the error under subscribeBus, shows a long toast and
                    // resets the UI to disconnected.
                    try {
                        mainActivity.changeUiStateToDisconnected();
                        Log.d(tag, "changeUiStateToDisConnectedNimbus -> 4");
                        Log.d("llChooseServer", "start of init");
                        MainLayoutBinding mainLayoutBinding4 = mainActivity.mainLayoutBinding;
                        Checks.checkNotNull(mainLayoutBinding4);
                        mainLayoutBinding4.tvLocationName.setText(locationRetryEvent.location.getName());
                        Log.d("llChooseServer", locationRetryEvent.location.getName());
                        MainLayoutBinding mainLayoutBinding5 = mainActivity.mainLayoutBinding;
                        Checks.checkNotNull(mainLayoutBinding5);
                        ImageView imageView2 = mainLayoutBinding5.ivCountryFlag;
                        Checks.checkExpression("ivCountryFlag", imageView2);
                        String flagUrl = locationRetryEvent.location.getFlagUrl();
                        ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
                        ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
                        requestBuilder2.data(flagUrl);
                        requestBuilder2.target(imageView2);
                        requestBuilder2.listener(new ImageRequestBlock(6));
                        requestBuilder2.build();
                        imageLoader2.enqueue(requestBuilder2.build());
                        MainLayoutBinding mainLayoutBinding7 = mainActivity.mainLayoutBinding;
                        Checks.checkNotNull(mainLayoutBinding7);
                        mainLayoutBinding7.tvServerName.setVisibility(0);
                        MainLayoutBinding mainLayoutBinding8 = mainActivity.mainLayoutBinding;
                        Checks.checkNotNull(mainLayoutBinding8);
                        // serverIndex picks the server from the location's list. For example,
                        // index 2 on a list of two servers throws IndexOutOfBoundsException, which
                        // the outer catch handles.
                        mainLayoutBinding8.tvServerName.setText(((ServerModel) locationRetryEvent.location.getServers().get(locationRetryEvent.serverIndex)).getName());
                        AdsHelper.onServerSelected();
                        // The location is stored on the activity first, then serialized to JSON
                        // and saved in preferences together with the server index and the location
                        // name.
                        mainActivity.currentLocation = locationRetryEvent.location;
                        Gson serializer = new Gson();
                        LocationModel location = mainActivity.currentLocation;
                        String b = serializer.toJson(location);
                        Checks.checkParameter("log", "Save : " + b);
                        AppPreferences.SELECTED_LOCATION.setString(b);
                        AppPreferences.SELECTED_LOCATION_SERVER_INDEX.setInt(locationRetryEvent.serverIndex);
                        mainActivity.selectedServerIndex = locationRetryEvent.serverIndex;
                        String name = locationRetryEvent.location.getName();
                        AppPreferences.LOCATION_NAME.setString(name);
                        String address = ((ServerModel) locationRetryEvent.location.getServers().get(locationRetryEvent.serverIndex)).getAddress();
                        // An address without "{" is connected to directly, and one containing "{"
                        // is handed to importConfig on the view model.
                        if (!StringsKt.contains(address, "{", false)) {
                            // A connect failure has its own catch, so it shows the toast and
                            // resets the UI without reaching the outer handler, and the delayed
                            // ServerSelectRunnable is still posted.
                            try {
                                MainActivity.connectToAddress(mainActivity, ((ServerModel) locationRetryEvent.location.getServers().get(locationRetryEvent.serverIndex)).getAddress());
                            } catch (Exception unused) {
                                Toast.makeText(mainActivity, mainActivity.getString(2131951995), Toast.LENGTH_LONG).show();
                                mainActivity.changeUiStateToDisconnected();
                            }
                        } else {
                            mainActivity.getViewModel().importConfig(((ServerModel) locationRetryEvent.location.getServers().get(locationRetryEvent.serverIndex)).getAddress());
                        }
                        // Posts ServerSelectRunnable to run 300 ms later on the main looper, on
                        // both the direct-connect path and the import path.
                        new Handler(Looper.getMainLooper()).postDelayed(new ServerSelectRunnable(mainActivity, 9), 300L);
                    } catch (Exception e2) {
                        ErrorLogger.logError(tag, "subscribeBus", e2, "PassServerData");
                        Toast.makeText(mainActivity, mainActivity.getString(2131951995), Toast.LENGTH_LONG).show();
                        mainActivity.changeUiStateToDisconnected();
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 3 -> {
                ConnectionErrorEvent connectionErrorEvent = (ConnectionErrorEvent) object;
                int flag = MainActivity.DEFAULT_FLAG;
                // A connection error only resets the UI to disconnected; the event's contents are
                // not read.
                mainActivity.changeUiStateToDisconnected();
                Log.d(mainActivity.logTag, "changeUiStateToDisConnectedNimbus -> 5");
                return VoidResult.INSTANCE;
            }
            case 4 -> {
                AutoDialogEvent autoDialogEvent = (AutoDialogEvent) object;
                int flag = MainActivity.DEFAULT_FLAG;
                // This branch tests for Boolean.FALSE, unlike branches 1 and 2, so a null state
                // goes to handleAlreadyConnected instead of auto-connect.
                if (Checks.areEqual(mainActivity.getViewModel().getConnectionState().getValue(), Boolean.FALSE)) {
                    Log.d("show-auto-dialog", " 1 -> appLaunch = " + AppPreferences.APP_LAUNCH_COUNT.getInt());
                    // The auto dialog is shown only while AUTO_DIALOG_SHOWED is false. timerTicks
                    // is set to 1 before auto-connect in either case, and AUTO_CONNECT_PING
                    // chooses the ping variant.
                    if (!AppPreferences.AUTO_DIALOG_SHOWED.getBoolean()) {
                        mainActivity.showAutoDialog();
                    }
                    mainActivity.timerTicks = 1;
                    if (AppPreferences.AUTO_CONNECT_PING.getBoolean()) {
                        mainActivity.autoConnectWithPing();
                    } else {
                        mainActivity.autoConnect();
                    }
                } else {
                    MainActivity.handleAlreadyConnected(mainActivity);
                }
                return VoidResult.INSTANCE;
            }
            default -> {
                ConnectionStartedEvent connectionStartedEvent = (ConnectionStartedEvent) object;
                int flag = MainActivity.DEFAULT_FLAG;
                // The UI is reset first. When the activity is finishing, the dialog and the
                // delayed server selection are skipped; otherwise the selection runs 400 ms later.
                mainActivity.changeUiStateToDisconnected();
                if (!mainActivity.isFinishing()) {
                    if (!AppPreferences.AUTO_DIALOG_SHOWED.getBoolean()) {
                        mainActivity.showAutoDialog();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new ServerSelectRunnable(mainActivity, 10), 400L);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
