/*
 * Drops records of any log type except "wa" while SendState reports the disk unavailable, and
 * otherwise hands records that have content to the Sender registered for their sender type. The
 * shared SendController.diskLimitReported flag makes the disk_limit report go out only while that
 * flag is unset.
 */
package com.efs.sdk.base.core.handler;

import com.efs.sdk.base.core.send.Sender;
import com.efs.sdk.base.core.send.SendController;
import com.efs.sdk.base.core.send.SendState;
import com.efs.sdk.base.core.config.store.ConfigCenter;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.model.StatRecord;
import com.efs.sdk.base.core.report.MessageBuilder;

/**
 * 磁盘限制：非 "wa" 类型且磁盘不可用时只上报一次 disk_limit 并丢弃记录，否则交给对应的 {@link Sender}
 */
public final class DiskLimitHandler extends BaseHandler {

    @Override
    public final void handle(StatRecord statRecord) {
        // Bypassed records skip both the disk check and sending, and go straight to the next
        // handler.
        if (statRecord.control.bypass) {
            passToNext(statRecord);
            return;
        }
        SendController sendController = SendController.Holder.getInstance();
        if (!"wa".equals(statRecord.header.logType) && !SendState.getInstance().diskAvailable) {
            if (!sendController.diskLimitReported) {
                MessageBuilder messageBuilder = MessageBuilder.Holder.getInstance();
                int diskLimit = ConfigCenter.getInstance().configSet.diskLimit;
                if (messageBuilder.reporter != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                    messageBuilder.reporter.send(messageBuilder.build("disk_limit", diskLimit));
                }
            }
            // This is set even when nothing was sent because the reporter was null or stats were
            // off, so later records never retry the report; this handler never clears it.
            sendController.diskLimitReported = true;
            return;
        }
        // A record with dataType 0 and null or empty data is dropped here, and so is one whose
        // sender type has no registered Sender.
        if (statRecord.header.dataType != 0 || (statRecord.data != null && statRecord.data.length != 0)) {
            Sender sender = sendController.senderRegistry.getSender(statRecord.header.senderType);
            if (sender != null) {
                sender.send(statRecord);
            }
        }
    }
}
