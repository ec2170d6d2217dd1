/*
 * Tests a Processing sketch by running it once in a real window, posting mouse presses and wheel
 * notches to it and waiting a few frames so its draw loop handles each one. Results are read
 * straight from the sketch's fields: cells holds six faces of four cells each, focus the chosen
 * face, and compete the timer flags. Overriding text captures the label drawn at x 430 into shown.
 * Every test shares the one sketch, so the tests depend on each other's end state.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.MouseEvent;

// Drives one window of the sketch with the events a user makes; each test leaves the cube solved
// and the button on START.
class OctTest {
  static oct sketch;
  static String shown = ""; // the time the button shows
  // a point inside each face: 0 in a corner of the big square, then left, centre, right, top, bottom
  static final int[][] AT = {{50, 50}, {106, 320}, {320, 320}, {533, 320}, {320, 106}, {320, 533}};

  @BeforeAll
  static void open() throws Exception {
    sketch = new oct() {
      @Override
      public void text(String s, float x, float y) {
        // Only text drawn at x 430 is kept as the button's time; all text is still drawn by the
        // superclass.
        if (x == 430) shown = s;
        super.text(s, x, y);
      }
    };
    PApplet.runSketch(new String[] {"oct"}, sketch);
    // Waiting five frames lets setup finish before any test posts an event.
    frames(5);
  }

  static void frames(int n) throws Exception {
    // The target is relative to the current frame, and the five-second deadline turns a hung
    // sketch into a failed assertion instead of an endless wait.
    int target = sketch.frameCount + n;
    long end = System.currentTimeMillis() + 5000;
    while (sketch.frameCount < target && System.currentTimeMillis() < end) Thread.sleep(10);
    assertTrue(sketch.frameCount >= target, "the sketch stopped drawing");
  }

  static void post(int action, int x, int y, int count) throws Exception {
    // For WHEEL events the count carries the notch direction, +1 or -1; the three frames give the
    // sketch time to handle the event before the caller inspects it.
    sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PConstants.LEFT, count));
    frames(3);
  }

  static void click(int x, int y) throws Exception { post(MouseEvent.PRESS, x, y, 1); }

  static void wheel(int count) throws Exception { post(MouseEvent.WHEEL, 320, 320, count); }

  static void assertSolved(String message) {
    // A solved face f holds four copies of f.
    for (int f = 0; f < 6; f++) assertArrayEquals(new int[] {f, f, f, f}, sketch.cells[f], message + ", face " + f);
  }

  @Test
  void startShowsSolvedNetAndStart() {
    assertSolved("at start");
    assertFalse(sketch.compete.init);
  }

  @Test
  void clickChoosesFace() throws Exception {
    for (int f : new int[] {5, 0, 1, 2, 3, 4}) {
      click(AT[f][0], AT[f][1]);
      assertEquals(f, sketch.focus);
    }
    // A press outside every face leaves focus at 4, the last face clicked.
    click(100, 680);
    assertEquals(4, sketch.focus);
  }

  @Test
  void wheelTurnsCentreFaceClockwiseAndBack() throws Exception {
    click(320, 320);
    wheel(1);
    int[][] k = sketch.cells;
    assertArrayEquals(new int[] {0, 0, 0, 0}, k[0]);
    assertArrayEquals(new int[] {1, 5, 1, 5}, k[1]);
    assertArrayEquals(new int[] {2, 2, 2, 2}, k[2]);
    assertArrayEquals(new int[] {4, 3, 4, 3}, k[3]);
    assertArrayEquals(new int[] {4, 4, 1, 1}, k[4]);
    assertArrayEquals(new int[] {3, 3, 5, 5}, k[5]);
    wheel(-1);
    assertSolved("after turning back");
  }

  @Test
  void everyOtherFaceTurnsItsRim() throws Exception {
    // A rim turn moves two cells on each of the four neighbouring faces, eight in all; the turned
    // face's own cells only rotate, so on a solved cube they still equal f.
    int[] opposite = {2, 3, 0, 1, 5, 4};
    for (int f : new int[] {0, 1, 3, 4, 5}) {
      click(AT[f][0], AT[f][1]);
      wheel(1);
      int moved = 0;
      for (int g = 0; g < 6; g++)
        for (int c = 0; c < 4; c++)
          if (sketch.cells[g][c] != g) {
            moved++;
            assertTrue(g != f && g != opposite[f], "face " + f + " moved a cell of face " + g);
          }
      assertEquals(8, moved, "face " + f);
      // Three more notches make four quarter turns, which must restore the start.
      for (int i = 0; i < 3; i++) wheel(1);
      assertSolved("face " + f + " turned four times");
    }
  }

  @Test
  void oppositeNotchUndoesEveryFaceOnScrambledCube() throws Exception {
    // after the left and then the top face turn, no face holds one digit, so a face's own cells show
    // which way they turned
    click(AT[1][0], AT[1][1]);
    wheel(1);
    click(AT[4][0], AT[4][1]);
    wheel(1);
    int[][] scrambled = new int[6][];
    // Cloning each row keeps the snapshot apart from later turns.
    for (int f = 0; f < 6; f++) scrambled[f] = sketch.cells[f].clone();
    for (int f = 0; f < 6; f++) {
      click(AT[f][0], AT[f][1]);
      wheel(1);
      wheel(-1);
      assertArrayEquals(scrambled, sketch.cells, "face " + f);
    }
    click(AT[4][0], AT[4][1]);
    wheel(-1);
    click(AT[1][0], AT[1][1]);
    wheel(-1);
    assertSolved("unscrambled");
  }

  @Test
  void startButtonStartsAndResetsTimer() throws Exception {
    click(320, 320);
    wheel(1);
    click(450, 670);
    assertTrue(sketch.compete.init);
    assertFalse(sketch.compete.stop, "the cube is not solved");
    // a run from 10:30 read at 11:29 has lasted 59 minutes
    sketch.compete.secC = PApplet.second();
    sketch.compete.minC = PApplet.minute() + 1;
    frames(2);
    // The label is captured during the two frames drawn after the times were set.
    assertTrue(shown.startsWith("59:"), shown);
    click(450, 670);
    assertFalse(sketch.compete.init);
    click(450, 670);
    assertTrue(sketch.compete.init);
    // Stopping the timer and undoing the turn return the cube to solved and the button to START.
    click(450, 670);
    wheel(-1);
  }

  @Test
  void solvingStopsTimerAndNextClicksStartAgain() throws Exception {
    click(320, 320);
    wheel(1);
    click(450, 670);
    wheel(-1);
    // Undoing the only turn solves the cube, which sets stop while timing.
    assertTrue(sketch.compete.stop);
    // After a stop, one press clears both flags and the next starts timing again.
    click(450, 670);
    assertFalse(sketch.compete.init);
    assertFalse(sketch.compete.stop);
    click(450, 670);
    assertTrue(sketch.compete.init);
    click(450, 670);
  }
}
