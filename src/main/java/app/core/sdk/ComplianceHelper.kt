package app.core.sdk

import android.content.Context
import config.SdkConfigUpdate
import model.ButtonConstraints
import model.SdkInstance
import model.SdkStatus
import state.SdkState
import sync.ConfigSync

internal class ComplianceHelper(private val sdkInstance: SdkInstance) {
    private val tag = "Core_ComplianceHelper"

    /**
     * Notifies any change in data tracking preferences
     */
    private fun notifyDataTrackingPreferenceChange(context: Context, instance: SdkInstance) {
        instance.logger.log {
            "$tag notifyDataTrackingPreferenceChange() : "
        }
        ControllerProvider.getTrackingNotifier(instance).getChangeNotifier().notifyChange(context)
    }

    /**
     * Updates whether the user accepted or declined tracking.
     * @param context Context of the host application.
     */
    private fun setDataTrackingState(context: Context, isOptedOut: Boolean) {
        // Does nothing while the instance is disabled.
        if (InstanceStateChecker.isInstanceEnabled(context, sdkInstance).not()) return
        ControllerProvider.getDataController(context, sdkInstance).setTrackingEnabled(isOptedOut)
    }

    /**
     * Updates the SDK features based on the current state.
     *
     * @param context Application context.
     * @param sdkStatus The current SDK status.
     * @param isAsyncOperation Indicates whether the operation is asynchronous.
     */
    private fun updateFeatureStatus(context: Context, sdkStatus: SdkStatus, isAsyncOperation: Boolean) {
        sdkInstance.logger.log { "$tag updateFeatureStatus(): $sdkStatus, $isAsyncOperation" }
        // The async path queues this same method with false, so the controller calls run as one
        // task on the task manager.
        if (isAsyncOperation) {
            sdkInstance.taskManager.execute {
                updateFeatureStatus(context, sdkStatus, false)
            }
            return
        }
        // The status is stored before the feature controller is told about it.
        ControllerProvider.getDataController(context, sdkInstance).setSdkStatus(sdkStatus)
        ControllerProvider.getFeatureStatusController(context, sdkInstance).updateFeatureStatus(sdkStatus)
    }

    /**
     * Updates the instance configuration and resets the data tracking restriction.
     */
    fun updateInstanceConfig(context: Context) {
        sdkInstance.logger.log { "$tag updateInstanceConfig() : " }
        // Order: sync config, rewrite config keeping trackingEnabled and appId with the second
        // field false, then queue the restriction reset.
        ConfigSync.updateConfig(context, sdkInstance)

        sdkInstance.configController.updateConfig(
            SdkConfigUpdate(
                sdkInstance.configController.config.trackingEnabled,
                false,
                sdkInstance.configController.config.appId
            )
        )
        resetDataTrackingRestrictionAsync(context)
    }

    /**
     * Updates the SDK state based on the provided SDK state type.
     *
     * @param context The application context.
     * @param sdkState The state of the SDK to be updated.
     */
    fun updateSdkState(context: Context, sdkState: SdkState) {
        sdkInstance.logger.log { "$tag updateSdkState(): $sdkState" }
        when (sdkState) {
            // Runs the status update on the caller's thread; the compliance step in disableSdk is
            // still queued.
            SdkState.ENABLED -> enableSdk(context = context, isAsyncOperation = false)
            SdkState.DISABLED -> disableSdk(context = context, isAsyncOperation = false)
        }
    }

    /**
     * Clears the data in the background and, for compliance types other than GDPR, disables the SDK.
     * @param context Context of the host application.
     * @param complianceType Type of the compliance to apply.
     */
    fun applyComplianceAsync(context: Context, complianceType: ButtonConstraints) {
        sdkInstance.taskManager.execute {
            // Failures are caught and logged so nothing escapes the task.
            try {
                // Clears all data.
                sdkInstance.logger.log { "$tag clearData() : " }
                // Data is set up before any disable, and state is synced only after both.
                ControllerProvider.getDataController(context, sdkInstance).setup()
                // GDPR only clears data and leaves the instance enabled.
                if (complianceType != ButtonConstraints.GDPR) {
                    // Disable the instance for non-GDPR cases.
                    ControllerProvider.getSdkController(context, sdkInstance).disable()
                }
                // Synchronizes the state.
                ConfigSync.syncState(context, sdkInstance)
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) { "$tag clearData() : " }
            }
        }
    }

    /**
     * Sets the data tracking opt-out to be false.
     *
     * @param context The application context.
     */
    fun resetDataTrackingAsync(context: Context) {
        sdkInstance.taskManager.execute {
            // The enabled check runs when the task executes, not when it is queued.
            if (InstanceStateChecker.isInstanceEnabled(context, sdkInstance).not()) {
                return@execute
            }
            ControllerProvider.getDataController(context, sdkInstance).setOptOut(false)
        }
    }

    /**
     * Sets the restriction on data tracking to be false.
     *
     * @param context The application context.
     */
    fun resetDataTrackingRestrictionAsync(context: Context) {
        sdkInstance.taskManager.execute {
            if (InstanceStateChecker.isInstanceEnabled(context, sdkInstance).not()) {
                return@execute
            }
            ControllerProvider.getDataController(context, sdkInstance).setRestricted(false)
        }
    }

    /**
     * Asynchronously sets the data tracking opt-out.
     *
     * @param context The application context.
     */
    fun setDataTrackingOptOutAsync(context: Context) {
        sdkInstance.taskManager.execute {
            if (InstanceStateChecker.isInstanceEnabled(context, sdkInstance).not()) {
                return@execute
            }
            ControllerProvider.getDataController(context, sdkInstance).setOptOut(true)
        }
    }

    /**
     * Asynchronously sets the restriction on data tracking.
     *
     * @param context The application context.
     */
    fun setDataTrackingRestrictionAsync(context: Context) {
        sdkInstance.taskManager.execute {
            if (InstanceStateChecker.isInstanceEnabled(context, sdkInstance).not()) {
                return@execute
            }
            ControllerProvider.getDataController(context, sdkInstance).setRestricted(true)
        }
    }

    /**
     * Disables data tracking for the given instance, updates the instance config and applies the GDPR compliance.
     * To revert tracking use [enableDataTracking].
     * @param context Context of the host application.
     */
    fun disableDataTracking(context: Context) {
        try {
            sdkInstance.logger.log { "$tag disableDataTracking() : " }
            // Read before the state changes, so the notification depends on the earlier value.
            val eventDataUpdateRequired =
                ControllerProvider.getDataController(context, sdkInstance).getTrackingState().isOptedIn()
            setDataTrackingState(context, true)
            updateInstanceConfig(context)
            applyComplianceAsync(context, ButtonConstraints.GDPR)
            // Notifies only when the earlier state was not opted in.
            if (eventDataUpdateRequired.not()) {
                notifyDataTrackingPreferenceChange(context, sdkInstance)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag disableDataTracking() : "
            }
        }
    }

    /**
     * Disables the SDK and applies the necessary compliance changes.
     *
     * @param context The application context.
     */
    fun disableSdk(context: Context, isAsyncOperation: Boolean = true) {
        try {
            sdkInstance.logger.log { "$tag disableSdk(): isAsyncOperation: $isAsyncOperation" }
            // An early return on an already disabled SDK keeps repeated calls from queueing
            // compliance again.
            if (ControllerProvider.getDataController(context, sdkInstance).getSdkState().isEnabled().not()) {
                sdkInstance.logger.log { "$tag disableSdk(): SDK Already Disabled" }
                return
            }
            updateFeatureStatus(context, SdkStatus(isEnabled = false), isAsyncOperation)
            // OTHER makes the queued compliance task disable the SDK controller as well.
            applyComplianceAsync(context, ButtonConstraints.OTHER)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag disableSdk() : " }
        }
    }

    /**
     * Enables tracking again for the given instance.
     * @param context Context of the host application.
     */
    fun enableDataTracking(context: Context) {
        try {
            sdkInstance.logger.log { "$tag enableDataTracking() : " }
            val eventDataUpdateRequired =
                ControllerProvider.getDataController(context, sdkInstance).getTrackingState().isOptedIn()
            setDataTrackingState(context, false)
            // Notifies only when the earlier state was opted in.
            if (eventDataUpdateRequired) {
                notifyDataTrackingPreferenceChange(context, sdkInstance)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag enableDataTracking() : "
            }
        }
    }

    /**
     * Enables the SDK and applies the necessary compliance changes.
     *
     * @param context The application context.
     */
    fun enableSdk(context: Context, isAsyncOperation: Boolean = true) {
        try {
            sdkInstance.logger.log { "$tag enableSdk(): isAsyncOperation: $isAsyncOperation" }
            if (ControllerProvider.getDataController(context, sdkInstance).getSdkState()
                    .isEnabled()
            ) {
                sdkInstance.logger.log { "$tag enableSdk(): SDK Already Enabled" }
                return
            }
            // enable() runs at once; with isAsyncOperation true the status update runs later on
            // the task manager.
            ControllerProvider.getSdkController(context, sdkInstance).enable()
            updateFeatureStatus(context, SdkStatus(isEnabled = true), isAsyncOperation)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag enableSdk() : " }
        }
    }

}
