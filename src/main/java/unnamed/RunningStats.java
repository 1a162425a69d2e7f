package unnamed;

//============================================================================
/// @class RunningStats
///
/// @brief Class for keeping running statistics.
///
/// The doubles used in function calls represent a double-precision
/// floating point number that is used in calculating the requested value.
///
/// Call the constructor to initialize the class variables. Call the add
/// function to insert a new value to the dataset. Calling member functions
/// returns the requested statistical value of the entire dataset specified
/// by that function (e.g., calling the getMin () function returns the smallest
/// double present in the dataset).
///
//============================================================================

public class RunningStats {
    ///
/// Constructs and initializes internal variables to 0 in the
/// RunningStats object.
///
/// @param none
///
    public RunningStats() {
        this.count = 0;
        this.mean = 0;
        this.min = 0;
        this.max = 0;
        this.m2 = 0;
    }

    ///
/// Calculates the mean for a dataset.
///
/// DOUBLE getMean (
/// - VOID
///  )\n
///
/// @param none
///
/// @return a double-precision mean of the dataset
///
/// @retval NaN if the dataset is empty
/// @retval a double-precision floating point value indicating the mean
/// value
///
    public double getMean() {
        return this.count < 1 ? Double.NaN : this.mean;
    }

    ///
/// Adds a new number to the dataset, updating the smallest and largest
/// values, the mean and the sum used to calculate variance.\n
/// VOID add (
/// - DOUBLE x
///  )\n
///
/// @param x - A double-precision floating point number that is included
/// in the dataset used to calculate the mean, variance, and standard
/// deviation. Also used to calculate the new smallest or largest
/// value in the dataset.
///
/// @return none
///
    public void add(double x) {
        min = ++count == 1 ? x : Math.min(min, x);
        max = count == 1 ? x : Math.max(max, x);
        double d = x - mean;
        mean += d / count;
        m2 += d * d * (count - 1) / count;
    }

    ///
/// Fetches a maximum value found in a dataset.
///
/// DOUBLE getMax (
/// - VOID
///  )\n
///
/// @param none
///
/// @return a double-precision floating point value that is the
/// largest value in the dataset
///
/// @retval NaN if the dataset is empty
/// @retval a double-precision floating point value indicating the
/// largest value in the dataset
///
    public double getMax() {
        return this.count < 1 ? Double.NaN : this.max;
    }

    ///
/// Calculates the variance for a dataset.
///
/// DOUBLE getVariance (
/// - VOID
///  )\n
///
/// @param none
///
/// @return A double-precision floating point variance of the dataset
///
/// @retval NaN if the dataset has less than two values
/// @retval a double-precision floating point value indicating the variance
/// of the dataset
///
    public double getVariance() {
        return this.count < 2 ? Double.NaN : this.m2 / (this.count - 1);
    }

    ///
/// Finds the smallest value found in the dataset.
///
/// DOUBLE getMin (
/// - VOID
///  )\n
///
/// @param none
///
/// @return the smallest value in the dataset
///
/// @retval NaN if the dataset is empty
/// @retval a double-precision floating point value indicating the
/// smallest value in the dataset
///
    public double getMin() {
        return this.count < 1 ? Double.NaN : this.min;
    }

    ///
/// Finds how many pieces of data are found in the dataset.
///
/// INT getCount (
/// - VOID
///  )\n
///
/// @param none
///
/// @return an integer indicating the number of data points found in the
/// dataset
///
/// @retval 0 if the dataset is empty
/// @retval an integer indicating the number of data points found in
/// the dataset
///
    public int getCount() {
        return this.count;
    }

    ///
/// Calculates the standard deviation for a dataset.
///
/// DOUBLE getStdDev (
/// - VOID
///  )\n
///
/// @param none
///
/// @return a double-precision floating point standard deviation of the
/// dataset
///
/// @retval a double-precision floating point standard deviation of
/// the dataset
///
    public double getStdDev() {
        return Math.sqrt(this.getVariance());
    }

    ///
/// The number of data points in the dataset.
    private int count;
    ///
/// The running mean of the data point values in the dataset.
    private double mean;
    ///
/// The variable that indicates the smallest value in the dataset.
    private double min;
    ///
/// The variable that indicates the largest value in the dataset.
    private double max;
    ///
/// The variable used to find variance during calculation. Represents
/// the running sum of squared differences from the mean.
    private double m2;
};
