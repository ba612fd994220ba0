package com.mitevel.mitevel.Utils.Analytics;

import android.util.Log;

import com.mitevel.mitevel.API.ABTestBucket;
import com.mitevel.mitevel.API.Callbacks.BucketCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Persistence.DOConversion.ABTestConverter;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO;

import java.util.Map;
import java.util.Random;

/**
 * Helpers that pick A/B test buckets and store them in the local database.
 */
public class ABTestUtils {

    private static final String[] nonAAQSources = new String[] { "Math Solver", "AnswerCard" };

    public static String getRandomBucketForTest(String testName) {
        try {
            // The buckets come from the test-to-buckets mapping in ABTestConstants, so a test
            // that is not in that mapping makes this return "".
            String[] buckets = ABTestConstants.INSTANCE.getTestAndBucketMapping().get(testName);

            // Uniform pick. An empty array makes nextInt(0) throw, which is caught below.
            return buckets[(new Random()).nextInt(buckets.length)];

        } catch(Exception e) {
            SessionInfo.get().sendReport(String.format("Failed To Get Random AB Test Bucket: %1$s - %2$s", testName, e.getMessage()));
        }

        // Every failure, including a null test name, is reported and then gives "".
        return "";
    }

    /**
     * Method that is going to return a random string object from the passed in list of strings.
     *
     * @param testName The name of the testVariable for this AB test
     * @param buckets The array of strings to pick from
     * @return A random entry of buckets, or an empty string if the test name or the buckets are missing
    */
    public static String getRandomBucketFromTestList(String testName, String[] buckets) {
        if (testName == null || testName.isEmpty() || buckets == null || buckets.length == 0) {
            return "";
        }

        return buckets[(new Random()).nextInt(buckets.length)];
    }

    /**
     * The first call stores whatever getRandomBucketForTest returns, including "", and later calls
     * reuse that stored value.
     */
    public static ABTestBucket getOrAssignBucketFor(String testName) {
        ABTestBucketDO abTestBucketDO = DatabaseManager.get().getABTestDBManager().getBucket(testName);

        if(abTestBucketDO == null) {

            String bucket = getRandomBucketForTest(testName);

            abTestBucketDO = new ABTestBucketDO();

            abTestBucketDO.setTestName(testName);
            abTestBucketDO.setBucket(bucket);

            DatabaseManager.get().getABTestDBManager().updateABTestBucket(abTestBucketDO);
        }

        return ABTestConverter.getBucketFromDO(abTestBucketDO);
    }

    /**
     * Function that finds a random number between an upper and lower bound
     * @param lowerBound The smallest number that you would like the random number to be
     * @param upperBound The largest number that you would like the random number to be
     * @return A number between the upper bound and lower bound
     */
    public static int rand(int lowerBound, int upperBound) {
        // Bounds check
        int range = upperBound - lowerBound + 1;
        // Both bounds are inclusive: rand(1, 100) gives nextInt(100) + 1, which is 1..100.
        if (lowerBound > upperBound || range > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid range");
        }

        // Generate and return the random number
        return new Random().nextInt(range) + lowerBound;
    }

    /**
     * The random function finds a random value given a list of values and their corresponding probabilities
     * @param variants are the possible results that we want to show up once this function is done
     * @param percentages The list of probabilities of our variants showing up
     * @return The ID of the result after this function is complete
     */
        public static int random(int[] variants, int[] percentages) {
        // Array size does not match => return error value -1
        int length = variants.length;
        // Callers must pass at least one variant, since index 0 is read without a check.
        if (length != percentages.length) return -1;

        // Array of accumulated percentages
        int[] chancesAccumulated = new int[length];

        // Special treatment for first entry
        chancesAccumulated[0] = percentages[0];

        // Accumulate other chances
        for (int i = 1; i < length; i++) {
            // e.g. percentages {50, 30, 20} accumulate to {50, 80, 100}, so a roll of 65 picks
            // variants[1].
            chancesAccumulated[i] = chancesAccumulated[i-1] + percentages[i];
        }

        // Select number
        int rand = rand(1,100);

        // Determine variant
        if (rand <= chancesAccumulated[0]) return variants[0];
        for (int i = 1; i < length; i++) {
            // Each variant owns the range (previous total, own total]. A zero percentage is never
            // picked, and totals above 100 cut off later variants; e.g. {60, 60} gives the second
            // only 61..100, which is 40%.
            if (rand > chancesAccumulated[i-1] && rand <= chancesAccumulated[i]) {
                return variants[i];
            }
        }

        // No variant matched (percentages add up to less than 100). Return error value.
        return -1;
    }

    /**
     * Set the bucket value based on the index passed in, unless a bucket is already stored
     * @param d The index into buckets of the bucket string value to store
     * @return The bucket for the AB test
     */
    public static ABTestBucket setBucketValue(int d, String testName, String[] buckets) {

        // buckets[d] is read before the stored bucket is checked, so d must be a valid index even
        // when a bucket already exists.
        String bucketAtIndexString = buckets[d];

        ABTestBucketDO abTestBucketDO = DatabaseManager.get().getABTestDBManager().getBucket(testName);


        // A stored bucket always wins, and d is then ignored.
        if(abTestBucketDO == null) {

            abTestBucketDO = new ABTestBucketDO();

            abTestBucketDO.setTestName(testName);
            abTestBucketDO.setBucket(bucketAtIndexString);

            DatabaseManager.get().getABTestDBManager().updateABTestBucket(abTestBucketDO);
        }

        return ABTestConverter.getBucketFromDO(abTestBucketDO);
    }

    public static ABTestBucketDO getAssignedBucketForTest(String testName) {
        // Null when no bucket has been stored for this test.
        return DatabaseManager.get().getABTestDBManager().getBucket(testName);
    }

    public static void checkIfBucketInfoIsAvailableOnServer(String testName, String[] buckets) {
        BucketCallback bucketCallback = new BucketCallback(testName, buckets);
        // Asynchronous: this returns at once, and the response is handled by BucketCallback.
        RestClient.get().getAbTestService().checkIfBucketInfoIsAvailableOnServer(testName).enqueue(bucketCallback);
    }

    /**
     * Asks the server for the bucket it holds for each test the app runs (ABTestConstants); each
     * answer is stored by BucketCallback.
     */
    public static void getSubscriptionTestsFromBackend() {
        for (Map.Entry<String, String[]> test : ABTestConstants.INSTANCE.getTestAndBucketMapping().entrySet()) {
            checkIfBucketInfoIsAvailableOnServer(test.getKey(), test.getValue());
        }
    }

    public static void printState(String message) {
        Log.d("ABTestUtils", message);
    }
}
