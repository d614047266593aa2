/*
 * Tracks, for a solver variable, the rows that mention it. The list starts with 16 slots, doubles
 * when full and never holds the same row twice. setFinalValue and updateFromDefinition push a
 * change into each listed row and then empty the list, and reset clears the variable for reuse
 * with type 5.
 */
package constraint.solver;

import java.util.Arrays;

/**
 * A variable of the solver. It keeps the list of rows it appears in, so that
 * those rows can be updated when its value or definition changes.
 */
public final class SolverVariable implements Comparable {
    public               int   definitionId              = -1;
    public               int   targetId                  = -1;
    public               int   usageCount                = 0;
    public               float computedValue;
    public               boolean valueSet                   = false;
    public               int   type;
    public boolean restricted;
    public 			 Row[] rows               = new Row[16];
    public int rowCount                 = 0;
    public int                    pivotCount               = 0;
    public final float[] pivotCoefficients               = new float[9];
    public final float[] strengths = new float[9];

    /**
     * The argument is stored as type, and definitionId stays -1 until it is set elsewhere.
     */
    public SolverVariable(int id) {
        this.type = id;
    }

    public final void addRow(Row row) {
        // A linear scan keeps each row listed at most once, compared by identity.
        for (int i = 0, rowsCount = rowCount; i < rowsCount; i++) {
            if (this.rows[i] == row) {
                return;
            }
        }

        // Doubling grows 16 slots to 32, then 64, so appends stay cheap on average.
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(this.rows, rows.length * 2);
        }

        rows[rowCount] = row;
        rowCount       = rowCount + 1;
    }

    public final void removeRow(Row row) {
        for (int i = 0, count = rowCount; i < count; i++) {
            if (rows[i] == row) {
                // Shifts later entries left one place to keep their order. A row that is not
                // listed leaves the list unchanged.
                for (int j = i; j < rowCount - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                rowCount = rowCount - 1;
                return;
            }
        }
    }

    public final void reset() {
        type          = 5;
        usageCount    = 0;
        definitionId  = -1;
        targetId      = -1;
        computedValue = 0;
        valueSet      = false;
        // Only the used slots are nulled, which drops the references to the rows that were listed.
        for (int i = 0, rowsCount = rowCount; i < rowsCount; i++) {
            rows[i] = null;
        }
        rowCount       = 0;
        pivotCount     = 0;
        restricted     = false;
        Arrays.fill(pivotCoefficients, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        // Orders by definitionId; for ids 3 and 7 this returns -4.
        return definitionId -  ((SolverVariable) o).definitionId;
    }

    public final void setFinalValue(LinearSolver system, float value) {
        computedValue = value;
        valueSet      = true;
        int count = rowCount;
        // rowCount is cleared only after the loop, so every listed row takes in the final value
        // before the list is emptied.
        targetId = -1;
        for (int i = 0; i < count; i++) {
            rows[i].updateFromFinalVariable(system, this, false);
        }
        rowCount = 0;
    }

    // Lets every row holding this variable take in the given definition row.
    public final void updateFromDefinition(LinearSolver system, Row definition) {
        for (int i = 0, count = rowCount; i < count; i++) {
            rows[i].updateFromRow(system, definition, false);
        }
        rowCount = 0;
    }

    @Override
    public final String toString() {
        // Prints only definitionId, so a variable with no definition shows as -1.
        String sb = "";
        sb += definitionId;
        return sb;
    }
}
