/*
 * Holds an attribute id array named RecyclerView and constants giving the position of each named
 * attribute in it, for reading attribute values by index.
 */
package android.support.v7.c;

public final class a_2 {
	public a_2() {
	}

	public static final class a_3 {
		public static final int[] RecyclerView = new int[] { 16842948,
				2130772233, 2130772234, 2130772235, 2130772236 };
		/**
		 * Each index matches the array order, so spanCount is at 2 and reverseLayout at 3, not in
		 * declaration order.
		 */
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 1;
		public static final int RecyclerView_reverseLayout = 3;
		public static final int RecyclerView_spanCount = 2;
		public static final int RecyclerView_stackFromEnd = 4;

		public a_3() {
		}
	}
}
