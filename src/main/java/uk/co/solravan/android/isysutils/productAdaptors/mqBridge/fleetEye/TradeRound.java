package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

    /**
     * Entity keyed by roundId. The same roundId loads the single TradeRoundData and is passed to
     * the notes and jobs queries.
     */
    public class TradeRound implements InboundProtocol {
        private Long roundId;

        /**
         * This field is public, but assigning it directly leaves roundId and round__resolvedKey
         * unchanged, so the next getRound may replace it. Use setRound to keep the field and its
         * key aligned.
         */
        public TradeRoundData round;

        private List<TradeRoundNote> notes;

        private List<JobData> jobs;

        /**
         * Used to resolve relations
         */
        private transient DaoSession daoSession;

        /**
         * Used for active entity operations.
         */
        private transient TradeRoundDao myDao;

        /**
         * Holds the key that round was last loaded or set for. It is transient, so a deserialized
         * copy starts with null here and reloads on the first getRound, which needs an attached
         * session.
         */
        private transient Long round__resolvedKey;

        public TradeRound() {
        }

        public TradeRound(Long roundId) {
            this.roundId = roundId;
        }

        /**
         * called by internal mechanisms, do not call yourself.
         */
        public void __setDaoSession(DaoSession daoSession) {
            this.daoSession = daoSession;
            // Passing null detaches the entity, so delete, update, refresh and relation loads then
            // throw DaoException.
            myDao = daoSession != null ? daoSession.getTradeRoundDao() : null;
        }

        public Long getRoundId() {
            return roundId;
        }

        public void setRoundId(Long roundId) {
            this.roundId = roundId;
        }

        /**
         * To-one relationship, resolved on first access.
         */
        public TradeRoundData getRound() {
            Long __key = this.roundId;
            // A null key is never treated as resolved, so while roundId is null every call goes
            // back to the DAO.
            if (round__resolvedKey == null || !round__resolvedKey.equals(__key)) {
                __throwIfDetached();
                TradeRoundDataDao targetDao = daoSession.getTradeRoundDataDao();
                // The load runs outside the lock, so two threads may both load and the last
                // assignment wins.
                TradeRoundData roundNew = targetDao.load(__key);
                // The object and its key are stored as a pair under the same lock that setRound
                // uses.
                synchronized (this) {
                    round = roundNew;
                    round__resolvedKey = __key;
                }
            }
            return round;
        }

        /** Sets the to-one relationship together with its key. */
        public void setRound(TradeRoundData round) {
            synchronized (this) {
                this.round = round;
                // The key follows the given object, and passing null clears both. The object
                // counts as resolved, so no query follows.
                roundId = round == null ? null : round.getRoundId();
                round__resolvedKey = roundId;
            }
        }

        /**
         * To-many relationship, resolved on first access (and after reset).
         * Changes to to-many relations are not persisted, make changes to the target entity.
         */
        public List<TradeRoundNote> getNotes() {
            if (notes == null) {
                __throwIfDetached();
                TradeRoundNoteDao targetDao = daoSession.getTradeRoundNoteDao();
                // The query runs outside the lock. If another thread stored a list first, that
                // list is kept and this result is dropped.
                List<TradeRoundNote> notesNew = targetDao._queryTradeRound_Notes(roundId);
                synchronized (this) {
                    if (notes == null) {
                        notes = notesNew;
                    }
                }
            }
            // The cached list is shared by every caller until reset.
            return notes;
        }

        /** Resets a to-many relationship, making the next get call to query for a fresh result. */
        public synchronized void resetNotes() {
            // Lists already returned to callers are left as they were; only the next getNotes
            // queries again.
            notes = null;
        }

        /**
         * To-many relationship, resolved on first access (and after reset).
         * Changes to to-many relations are not persisted, make changes to the target entity.
         */
        public List<JobData> getJobs() {
            if (jobs == null) {
                __throwIfDetached();
                JobDataDao targetDao = daoSession.getJobDataDao();
                // Same pattern as getNotes: query unlocked, first stored list wins.
                List<JobData> jobsNew = targetDao._queryTradeRound_Jobs(roundId);
                synchronized (this) {
                    if (jobs == null) {
                        jobs = jobsNew;
                    }
                }
            }
            return jobs;
        }

        /** Resets a to-many relationship, making the next get call to query for a fresh result. */
        public synchronized void resetJobs() {
            jobs = null;
        }

        /**
         * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
         * Entity must attached to an entity context.
         */
        public void delete() {
            __throwIfDetached();
            myDao.delete(this);
        }

        /**
         * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
         * Entity must attached to an entity context.
         */
        public void update() {
            __throwIfDetached();
            myDao.update(this);
        }

        /**
         * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
         * Entity must attached to an entity context.
         */
        @Override
        public void refresh() {
            __throwIfDetached();
            myDao.refresh(this);
        }

        /**
         * Only myDao is checked. An instance made with new and never attached by the DAO counts as
         * detached.
         */
        private void __throwIfDetached() {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
        }

        @Override
        public String getSerializationAlias() {
            // A constant alias that differs from the class name, so it cannot be derived from the
            // class name.
            return "Weighsoft_WeighsoftLiveTrade_Server_RoundInfo";
        }
    }
