/*
 * Exposes the reminder and quiet-hours settings from the IM manager singleton as LiveData for a
 * settings screen. Initial values are read from imManager in the constructor. Quiet-hours updates
 * flow through quietHours, with their request status in quietHoursResource, while removing quiet
 * hours reports through remindStatusResource.
 */
package b.v.a.viewmodel;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.im.QuietHours;
import com.mivotia.xp.im.Resource;
import com.mivotia.xp.im.Status;

public class NotifySettingsViewModel extends AndroidViewModel {


    public IMManager  imManager;

    public SwitchLiveData<Resource<Boolean>> remindStatusResource = new SwitchLiveData<>();;

    public SwitchLiveData<Resource<QuietHours>> quietHoursResource = new SwitchLiveData<>();

    public MediatorLiveData<QuietHours> quietHours=new MediatorLiveData<>();

    public MappedLiveData<Boolean,Boolean> remindStatus;

    public NotifySettingsViewModel(@NonNull Application application) {
        super(application);
        imManager=IMManager.getInstance();
        // The mapper writes each status back through setRemindStatus before returning it
        // unchanged, so the write happens only for values arriving from a source; the initial
        // setValue below bypasses the mapper and writes nothing back. A null status would fail
        // when unboxed for setRemindStatus.
        remindStatus=new MappedLiveData<>(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean status) {
                setRemindStatus(status);
                return status;
            }
        });
        remindStatus.setValue(imManager.getRemindStatus());
        quietHours.setValue(imManager.getNotifiQuietHours());
    }

    public LiveData<Resource<Boolean>> getRemindStatusResource() {
        return remindStatusResource;
    }

    public LiveData<Resource<QuietHours>> getQuietHoursResource() {
        return quietHoursResource;
    }

    public void removeQuietHours() {
        // The removal's status lands in remindStatusResource, not quietHoursResource, and
        // quietHours itself is left as it was.
        remindStatusResource.setSource(imManager.removeNotificationQuietHours());
    }

    public LiveData<QuietHours> getQuietHours() {
        return quietHours;
    }


    public LiveData<Boolean> getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(boolean status) {
        imManager.setRemindStatus(status);
    }


    public void setQuietHours(String startHour,int period){
        // The listener follows this call's own result, not quietHoursResource, which still holds
        // an earlier call's result. On that result it first calls quietHours.removeSource, then
        // copies data only when the status is SUCCESS; any other status leaves quietHours as it
        // was.
        final LiveData<Resource<QuietHours>> result = imManager.setNotificationQuietHours(startHour, period,true);
        quietHours.addSource(result, new Observer<Resource<QuietHours>>() {
            @Override
            public void onChanged(Resource<QuietHours> resource) {
                quietHours.removeSource(result);
                if(resource.status==Status.SUCCESS){
                    quietHours.setValue(resource.data);
                }
            }
        });
        // Replacing the source detaches the previous call's result, so quietHoursResource
        // observers see only this call's statuses.
        quietHoursResource.setSource(result);
    }
}
