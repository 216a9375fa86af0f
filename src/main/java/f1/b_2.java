/*
 * Abstract base that stores two ints and declares one operation on a SupportSQLiteDatabase.
 */
package f1;

public abstract class b_2 {
    public final int a;
    public final int b;


    public b_2(int first, int second) { this.a = first; this.b = second; }

    public abstract void a(androidx.sqlite.db.SupportSQLiteDatabase target);

}
