package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.greendao.query.CloseableListIterator;
import org.greenrobot.greendao.query.DeleteQuery;

import uk.co.solravan.android.isysutils.serialization.SerializationHelper;

/**
 * Every query here filters on the direction flag. Inbound and outbound managers can share one
 * ProtocolMessage table without seeing each other's rows. Subclasses supply the sessions.
 */
public abstract class MessageQueueManager {

    private boolean direction;

    public MessageQueueManager(Context context, boolean _direction)
    {
        direction = _direction;

    }

    /**
     * An inclusive id range, since getBatch and deleteBatch select rows with between(startIndex,
     * endIndex).
     */
    public static class MessageBatchPointer
    {
        public long startIndex;
        public long endIndex;

        public Long[] uploadProgressListenerIds;

        public MessageBatchPointer(long _startIndex, long _endIndex, Long[] _uploadProgressListenerIds)
        {
            startIndex = _startIndex;
            endIndex = _endIndex;
            uploadProgressListenerIds = _uploadProgressListenerIds;
        }
    }

    /**
     * The defaults are 51200 bytes and 1000 messages. They are static, so the setters change the
     * limits for every manager.
     */
    private static int maximumBatchSize = 50 * 1024;
    private static int maximumBatchMessageCount = 1000;



    /**
     * Maximum size of batch in bytes
     * @return Maximum batch size in bytes.
     */
    public static int getMaximumBatchSize() {
        return maximumBatchSize;
    }

    /**
     * Set maximum batch size in bytes
     * @param _maximumBatchSize in bytes
     */
    public static void setMaximumBatchSize(int _maximumBatchSize) {
        maximumBatchSize = _maximumBatchSize;
    }

    /**
     * Maximum number of messages in a batch
     * @return Maximum number of messages in a batch
     */

    public static int getMaximumBatchMessageCount() {
        return maximumBatchMessageCount;
    }

    /**
     * Set maximum numbers of messages in a batch
     * @param _maximumBatchMessageCount Maximum number of messages in a batch
     */
    public static void setMaximumBatchMessageCount(int _maximumBatchMessageCount) {
        maximumBatchMessageCount = _maximumBatchMessageCount;
    }

    /**
     * Retrieve a batch pointer
     * @param uploadProgressListenerIds IDs to be notified if a message originating from them is uploaded
     * @return The batch pointer
     */
    public final MessageBatchPointer peekBatch(Long... uploadProgressListenerIds)
    {
        return peekBatch(maximumBatchSize, maximumBatchMessageCount, uploadProgressListenerIds);
    }

    /**
     * Retrieve a batch pointer.
     * @param maximumBatchSize in bytes
     * @param maximumBatchMessageCount Maximum number of messages in batch
     * @param uploadProgressListenerIds IDs to be notified if a message originating from them is uploaded
     * @return The batch pointer
     */

    public final synchronized MessageBatchPointer peekBatch(int maximumBatchSize, int maximumBatchMessageCount, Long... uploadProgressListenerIds)
    {
        DaoSession session = getQueueReadableDaoSession();
        // Clearing the identity scope makes the query read rows from the database rather than
        // reuse cached entities.
        session.clear();


        // Set up iterator
        CloseableListIterator<ProtocolMessage> iterator = session
                .getProtocolMessageDao()
                .queryBuilder()
                .where(ProtocolMessageDao.Properties.Direction.eq(direction))
                .listIterator();

        // Start to iterate
        long batchSizeCounter = 0;
        // With no queued message in this direction, the iterator is closed and null is returned.
        if (iterator.hasNext())
        {
            Vector<Long> uploadProgressListenerBoundIds = null;


            ProtocolMessage next = iterator.next();

            // Does this message match any of the upload progress listeners?
            for (Long id: uploadProgressListenerIds)
            {
                if (uploadProgressListenerBoundIds == null)
                    uploadProgressListenerBoundIds = new Vector<>();

                if (next.getOriginatorId() != null && next.getOriginatorId().equals(id) && !uploadProgressListenerBoundIds.contains(id))
                {
                    // Match found - add to list of bound IDs
                    uploadProgressListenerBoundIds.add(id);
                }
            }

            long startIndex = next.getId();
            long endIndex = startIndex;

            int messageCount = 0;
            // A message's size is added only after it is already in the batch, so the first
            // message is always included and the last one may pass the limit. For example, with a
            // 100-byte limit and 60-byte messages, two messages totalling 120 bytes are taken. At
            // most maximumBatchMessageCount messages follow the first.
            while (iterator.hasNext() && ++messageCount <= maximumBatchMessageCount)
            {


                // Calculate size of message - 16 bit per char for label size (UTF-16) plus binary size
                batchSizeCounter+=next.getBody().length + (next.getLabel().length() * 2);

                if (batchSizeCounter >= maximumBatchSize)
                    break;

                next = iterator.next();

                // Does this message match any of the upload progress listeners?
                for (Long id: uploadProgressListenerIds)
                {
                    if (uploadProgressListenerBoundIds == null)
                        uploadProgressListenerBoundIds = new Vector<>();

                    if (next.getOriginatorId() != null && next.getOriginatorId().equals(id) && !uploadProgressListenerBoundIds.contains(id))
                    {
                        // Match found - add to list of bound IDs
                        uploadProgressListenerBoundIds.add(id);
                    }
                }

                // endIndex always holds the id of the last message taken into the batch.
                endIndex = next.getId();
            }

            try {
                // The iterator holds an open cursor, so it is closed on both branches.
                iterator.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return new MessageBatchPointer(startIndex, endIndex, uploadProgressListenerBoundIds == null ? new Long[0] : uploadProgressListenerBoundIds.toArray(new Long[0]));

        } else {
            try {
                iterator.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;

    }

    public final synchronized List<ProtocolMessage> getBatch(MessageBatchPointer pointer)
    {
        if (pointer == null)
            return null;

        DaoSession session = getQueueReadableDaoSession();


        // Set up iterator
        CloseableListIterator<ProtocolMessage> i = session
                .getProtocolMessageDao()
                .queryBuilder()
                .where(ProtocolMessageDao.Properties.Direction.eq(direction))
                .where(ProtocolMessageDao.Properties.Id.between(pointer.startIndex,pointer.endIndex))
                .listIterator();

        // A null pointer gives null rather than an empty list.
        List<ProtocolMessage> out = new ArrayList<>();


        // Start to iterate
        while(i.hasNext())
        {
            out.add(i.next());

        }

        try {
            i.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return out;
    }


    public final synchronized void deleteBatch(MessageBatchPointer pointer)
    {
        if (pointer == null)
            return;

        DaoSession session = getQueueWritableDaoSession();

        DeleteQuery<ProtocolMessage> delete = session
                .getProtocolMessageDao()
                .queryBuilder()
                .where(ProtocolMessageDao.Properties.Direction.eq(direction))
                .where(ProtocolMessageDao.Properties.Id.between(pointer.startIndex,pointer.endIndex))
                .buildDelete();

                // Entities are not detached one by one here. Clearing the whole session afterwards
                // means no deleted row stays cached.
                delete.executeDeleteWithoutDetachingEntities();

                session.clear();



    }



    /**
     * Only body and label are copied from the message. Direction comes from this manager, and the
     * originator and relation ids stay null. Clearing the session keeps the new entity out of its
     * cache.
     */
    public final void enqueue(IMessage _message)
    {
        DaoSession session = getQueueWritableDaoSession();

        ProtocolMessage message = new ProtocolMessage();
        message.setDirection(direction);
        message.setBody(_message.getBody());
        message.setLabel(_message.getLabel());

        session.getProtocolMessageDao().insert(message);
        session.clear();
    }

    public final <T extends IProtocol> void enqueue(T message) {
        ProtocolMessage protocolMessage = SerializationHelper.createSerializedProtocolMessage(message);
        enqueue(protocolMessage);
    }

    abstract DaoSession getQueueWritableDaoSession();

    abstract DaoSession getQueueReadableDaoSession();

}
