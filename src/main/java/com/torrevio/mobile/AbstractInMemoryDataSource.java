/*
 * Serves study elements held in memory by id, and builds the id order for a study session. getIds
 * narrows the sorted ids array to the group chosen in preferences. createSessionData passes those
 * ids through unchanged, shuffled, or reordered from stored answers. storeAnswer and
 * setupSmartStudy share one lazily created answers database adapter, and each opens it and closes
 * it in a finally block. getElement relies on ids being sorted ascending and on getElements
 * returning elements in that same order.
 */
package com.torrevio.mobile;

import android.app.ProgressDialog;
import android.database.Cursor;

import com.torrevio.mobile.strict.Utils;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractInMemoryDataSource extends BaseDataSource implements DataSource {

    private final static int FILTERED_RESULT_MAX_SIZE = 100;
    /**
     * Element ids, expected in ascending order and aligned index for index with getElements(),
     * since getElement binary-searches this array to index the read cache.
     */
    protected int[] ids;

    private AnswersDatabaseAdapter dbAdapter;
    /**
     * Built on the first getElement call and not refreshed afterwards.
     */
    private Element[] readCache;

    protected abstract List<Element> getElements();

    protected abstract CoreApplication<CoreField> getApplicationContext();

    protected int[] getIds() {
        CoreApplication<CoreField> app = getApplicationContext();
        final String group = Utils.getStringPreference(Preference.GROUP, app);
        int[] result;
        // With no group chosen a copy is returned, so callers such as setupShuffle can reorder it
        // without touching ids.
        if(Utils.isBlank(group)) {
            result = new int[ids.length];
            System.arraycopy(ids, 0, result, 0, ids.length);
        } else {
            result = filterElements(app.getGroupField(), group);
        }
        return result;
    }

    @Override
    public Iterator<Element> getElements(final CoreField sortField) {
        List<Element> result = getElements();
        if(sortField != null) {
            Collections.sort(result, new Comparator<Element>() {

                private Boolean intField;

                @Override
                public int compare(Element el0, Element el1) {
                    // The field type is looked up on the first comparison and reused for the rest
                    // of the sort.
                    if (intField == null) {
                        intField = sortField.getType() == FieldType.INT;
                    }
                    int result;
                    if (intField) {
                        Integer el0field = el0.getInt(sortField);
                        Integer el1field = el1.getInt(sortField);
                        result = el0field.compareTo(el1field);
                    } else {
                        String el0field = el0.getString(sortField);
                        String el1field = el1.getString(sortField);
                        result = el0field.compareTo(el1field);
                    }
                    return result;
                }
            });
        }
        return result.iterator();
    }

    @Override
    public int getSize() {
        return ids.length;
    }

    @Override
    public int[] filterElements(CoreField field, String value) {
        int length = getSize();
        List<Element> elements = getElements();
        // Capacity equals the total id count, enough room for every element to match.
        IntBuffer result = IntBuffer.allocate(length);
        for (Element element : elements) {
            if (value.equals(element.getString(field))) {
                result.put(element.getInt(CommonFields.ID));
            }
        }
        // position() is the number of matches; rewinding to 0 lets get(r) copy exactly those ids.
        int r[] = new int[result.position()];
        ((Buffer) result).position(0);
        result.get(r);

        return r;
    }

    @Override
    public int[] filterElements(String query, List<CoreField> searchFields, ProgressDialog progressDialog) {
        int progress = 0;
        // At most FILTERED_RESULT_MAX_SIZE matching ids are kept.
        IntBuffer filtered = IntBuffer.allocate(FILTERED_RESULT_MAX_SIZE);
        List<Element> elements = getElements();

        for(Element datum : elements) {
            // Progress is the zero-based index of the element being checked, set before the check.
            progressDialog.setProgress(progress);
            ++progress;

            // The values of the search fields this element has are joined with spaces into one
            // text, which is matched against the query.
            StringBuilder builder = new StringBuilder();
            for(CoreField key : searchFields) {
                if(datum.has(key)) {
                    builder.append(datum.getString(key)).append(" ");
                }
            }

            if(Utils.isContainsSimilarWords(builder.toString(), query)) {
                filtered.put(datum.getInt(CommonFields.ID));
                // The search stops once the buffer is full. If the 100th match is element 179,
                // progress never goes past 179 and later elements are not examined.
                if (!filtered.hasRemaining()) {
                    break;
                }
            }
        }

        int position = filtered.position();
        ((Buffer) filtered).position(0);
        int[] result = new int[position];
        filtered.get(result, 0, position);
        return result;
    }

    @Override
    public void storeAnswer(int elementId, CoreField practiceField, boolean correctAnswer) {
        AnswersDatabaseAdapter adapter = getDBAdapter();
        try {
            if(adapter.openToWrite()) {
                // A correct answer is stored as 1 and a wrong one as -1, together with the current
                // time and the field's name.
                adapter.insert(System.currentTimeMillis(), elementId, correctAnswer? 1 : -1, practiceField.getName());
            }
        } finally {
            // The adapter is closed even when openToWrite returned false or insert threw.
            adapter.close();
        }
    }

    private AnswersDatabaseAdapter getDBAdapter() {
        if(dbAdapter == null) {
            dbAdapter = new AnswersDatabaseAdapter(getApplicationContext());
        }
        return dbAdapter;
    }

    @Override
    public SessionData createSessionData() {
        return createSessionData(Utils.getExaminationOrder(getApplicationContext()));
    }

    @Override
    public SessionData createSessionData(OrderType orderType) {
        CoreApplication<CoreField> app = getApplicationContext();
        SessionData data;
        // Shuffle randomises the current ids and SmartStudy reorders them from answer history. Any
        // other order keeps the ids as getIds returns them.
        switch(orderType) {
            case Shuffle:
                data = app.createSessionData(setupShuffle());
                break;
            case SmartStudy:
    			data = app.createSessionData(setupSmartStudy());
                break;
            default:
                data = app.createSessionData(getIds());
                break;
        }
        return data;
    }

    private int[] setupShuffle() {
        int[] data = getIds();
        Utils.shuffleArray(data);
        return data;
    }


    private int[] setupSmartStudy() {
        int[] data;
        Cursor answers = null;

    	try {
    		getDBAdapter().openToRead();
            answers = getDBAdapter().getAllAnswers();
            int answersCount = answers.getCount();
            // With fewer than two stored answers the session falls back to a shuffle. Returning
            // here still runs the finally block, which closes the cursor and the adapter.
            if(answersCount < 2) {
            	data = setupShuffle();
            	return data;
            }

            AnswerWithWeight[] answerArray = new AnswerWithWeight[answersCount];
            answers.moveToFirst();
            for(int i = 0, l = answerArray.length; i < l; ++i) {
                answerArray[i] = new AnswerWithWeight(answers);
                answers.moveToNext();
            }

            // Sorted by time, so the first and last entries give the earliest and latest answer
            // times passed to each setWeight call.
            Arrays.sort(answerArray, new Comparator<AnswerWithWeight>() {
    				@Override
    				public int compare(AnswerWithWeight object1, AnswerWithWeight object2) {
    					return Long.valueOf(object1.time).compareTo(object2.time);
    				}
    			});

            long firstTime = answerArray[0].time;
            long lastTime = answerArray[answerArray.length - 1].time;

           
            int[] idList = getIds();
            // Only ids in the current selection get a Question, so answers for other ids are
            // ignored when summing weights.
            HashMap<Integer, Question> questionsById = new HashMap<>();
            for(int i = 0, l = idList.length; i < l; ++i) {
                questionsById.put(idList[i], new Question(idList[i]));
            }
            
            for(AnswerWithWeight answer : answerArray) {
            	answer.setWeight(firstTime, lastTime);

                Question question = questionsById.get(answer.dataId);
                if(question != null) {
                	question.weight += answer.weight;
                }
            }
            
            Collection<Question> weightedQuestions = questionsById.values();
            
            Iterator<Question> iterator = weightedQuestions.iterator();
            // Removing through the values iterator also drops the entry from the map. Questions
            // whose summed weight exceeds 0.5 are left out of the session.
            while(iterator.hasNext()) {
            	if(iterator.next().weight > .5) {
            		iterator.remove();
            	}
            }
          
            Question[] sortedQuestions = weightedQuestions.toArray(new Question[0]);
            // Sorted ascending by weight: summed weights of 0.1 and 0.4 put the 0.1 question
            // first.
            Arrays.sort(sortedQuestions, new Comparator<Question>() {
    				@Override
    				public int compare(Question question1, Question question2) {
    					return Double.valueOf(question1.weight).compareTo(question2.weight);
    				}
    			});
           
            data = new int[sortedQuestions.length];
            int i = 0;
            for(Question question : sortedQuestions) {
            	data[i] = question.dataId;
            	++i;
            }
            // When every question was removed, the session falls back to a shuffle of all current
            // ids.
            if(data.length == 0) {
            	data = setupShuffle();
            }
    	} catch(Exception ex) {
    		ex.printStackTrace();
    		data = new int[0];
    	} finally {
    		if (answers != null) {
    			answers.close();
    		}
    		getDBAdapter().close();
    	}
        return data;
    }

    @Override
    public Element getElement(int id){
        if(readCache == null){
            //fill read cache
            readCache = getElements().toArray(new Element[getSize()]);
        }
        // The index is the position of id in ids. An id that is not present gives a negative
        // result, and the array access throws.
        return readCache[Arrays.binarySearch(ids, id)]; // find element position by id
    }

}
