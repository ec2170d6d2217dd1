/*
 * Draws a six-face puzzle in which each face holds four coloured digits, and lets the user
 * scramble and solve it. Face 0 is a large square, and faces 1 to 5 are smaller squares laid over
 * it in a cross. A click picks the focused face, and the mouse wheel turns it. Turning cycles that
 * face's own four cells and two cells on each of four neighbouring faces, using the index tables.
 * A button starts a timer, and the button's draw checks the cells each frame to stop it.
 */
import processing.core.PApplet;
import processing.event.MouseEvent;

public class oct extends PApplet {
/**
 * These are set in setup to a 640 by 640 area, and space is a third of the smaller side.
 */
int width , height , less,space;
public void settings(){
  size(640, 700);
}
/**
 * Grid lines centred in the area: with space 213, xx holds 0, 213, 426 and 639.
 */
int[] xx = new int[4];
int[] yy = new int[4];
public void setup(){
 box = 0;
 // Cells start solved, with every cell of face i holding i.
 for(int i =0;i<6;i++)
   for(int j =0;j<4;j++)
     cells[i][j] = i;
  int screenWidth = 640;
  int screenHeight = 640;
   background(122,122,122);
    width = screenWidth;
    height = screenHeight;

    less = width;
    less = less>height?height:width;
    space = less/3;
    for(int i =1;i<=4;i++)
    {
      xx[i-1]=parseInt(width/2 +(i-2.5f)*space);
      yy[i-1]=parseInt(height/2+(i-2.5f)*space);
      }  
}

public void draw(){
 // The order of these calls fixes face numbers, because drawbox takes its face from the box
 // counter. The big square is face 0, then come left 1, centre 2, right 3, top 4 and bottom 5,
 // matching mousePressed.
 drawbox(xx[0],yy[0],space*3);
 drawbox(xx[0],yy[1],space);
 drawbox(xx[1],yy[1],space);
 drawbox(xx[2],yy[1],space);
 drawbox(xx[1],yy[0],space);
 drawbox(xx[1],yy[2],space);
 setcolor(4);
 textSize(20);
 text(" contact: player@mail.example",5.f,yy[3]+40);
 compete.draw();
}
int box = 0;
int focus = 0;
int[][] cells = new int[6][4];
boolean drawingDigits = false;
public void drawbox(int x,int y, int r)
{
// box wraps around every frame, so six drawbox calls per draw pair in turn with faces 0..5 of cells.
if(box>5) box = 0;
  setcolor(box);
  rect(x,y,r,r);
  // For r 213, sp2 is 163, so the digits sit at x+40 and x+138, with baselines at y+90 and y+163.
  int sp2 = r-50;
  // drawingDigits makes setrgb use full-brightness fill for the digits, while box backgrounds get
  // each channel dimmed by 100, clamped at 0.
  drawingDigits =true;
  int mar = 40;
  for (int i=0;i<2;i++)     
    for (int j=0;j<2;j++)
      drawdigit(x+(mar+j*(sp2-mar-25)),y+i*(sp2)+90*(1-i),cells[box][i*2+j]);
  drawingDigits = false;
  box++;
 }
 public int nonneg(int x)
 {
   if(x<0) return 0;    
   return x;
 }
 public void setrgb(int x,int y, int z)
{ 
    if(!drawingDigits)
    fill(nonneg(x-100),nonneg(y-100),nonneg(z-100));  
  else fill(x,y,z);
  stroke(x,y,z);
}
public void drawdigit(int x, int y, int i){   
    setcolor(i);
  textSize(100);
   text(i,x,y);}
public void setcolor(int x)
{

if(x==0) setrgb(0,0,255);
if(x==1) setrgb(0,255,0);
if(x==2) setrgb(255,0,0);
if(x==3) setrgb(0,255,255);
if(x==4) setrgb(255,0,255);
if(x==5) setrgb(255,255,0);
}

/**
 * The inequalities are strict, so a point on an edge is outside.
 */
public boolean isin(int x,int y,int l,int t, int r)
{
 if(x>l&&x<l+r&&y>t&&y<t+r)   return true;
 else return false;
}
public boolean isinC(int x,int y,int l,int t, int rx, int ry)
{
 if(x>l&&x<l+rx&&y>t&&y<t+ry)    return true;
 else return false;
}
public void mouseWheel(MouseEvent event) {
  float e =  event.getCount();
  // The sign of the scroll count picks the turning direction.
  turnface(e>0);
 println(e);
}
 
public void turnface(boolean up)
{
// Paired with ufc, this cycles the focused face's own four cells around its 2x2 grid.
int[] fc = {focus,focus,focus,focus};
if(up)
switch(focus){
case 0: down(fc,ufc); 
 up(rf0,ri01); up(rf0,ri02);break;
case 1: down(fc,ufc); 
 up(rf1,ri11); up(rf1,ri12);break;
case 2: down(fc,ufc); 
 up(rf2,ri21); up(rf2,ri22);break;
 case 3: up(fc,ufc); 
 up(rf3,ri31); up(rf3,ri32);break;
 case 4: up(fc,ufc); 
 down(rf4,ri41); down(rf4,ri42);break;
 case 5: down(fc,ufc); 
 down(rf5,ri51); down(rf5,ri52);break;
}
else
 switch(focus){
case 0: up(fc,ufc); 
 down(rf0,ri01); down(rf0,ri02);break;
case 1: up(fc,ufc); 
 down(rf1,ri11); down(rf1,ri12);break;
case 2: up(fc,ufc); 
 down(rf2,ri21); down(rf2,ri22);break;
 case 3: down(fc,ufc); 
 down(rf3,ri31); down(rf3,ri32);break;
 case 4: down(fc,ufc); 
 up(rf4,ri41); up(rf4,ri42);break;
 case 5: up(fc,ufc); 
 up(rf5,ri51); up(rf5,ri52);break;
}
}

class button{
 int x = 400,y = 650,dx=180,dy=40,minC,secC,millisC;
 boolean init=false,stop = false;
 public void initS()
{
 minC = minute();
 secC = second();
 millisC = millis();
 init = true;
 draw();
}
public void draw()
{
 textSize(30);
 setcolor(3);
 if(!init)
 {
 rect(x,y,dx,dy);
  setcolor(2);
 text("START",450,680);
 }
 else if(!stop){
 setcolor(1);
 rect(x,y,dx,dy);  
  // Elapsed time is the difference between clock minutes and seconds, plus millis since start
  // reduced modulo 1000.
  int dm = minute() - minC;
  int ds = second() - secC;
  int dms = millis() - millisC;
  dms %= 1000;
  // A seconds difference below zero means the minute rolled over: 10 s minus 50 s gives -40, shown
  // as 20 with one minute fewer; a minutes difference below zero likewise means the hour rolled over.
  if(ds<0)
  {
   ds+=60;
   dm--;
  }
  if(dm<0) dm+=60;
  String min = str(dm);
  String sec = str(ds);
  String msec = str(dms);
  // Pads to fixed width, so 7 ms prints as 007 and 5 s as 05.
  if(dms<10) msec = "00"+dms;
  else if(dms<100) msec = "0"+dms;
  if(dm<10) min = "0"+min;
  if(ds<10) sec = "0"+sec;
  String rs = min+":"+sec+":"+msec;
   setcolor(2);
 text(rs,430,680);
 
  // the timer stops once faces 0..4 each hold only their own value
  int i,count;
 // The inner break leaves i below 4 at the first mismatch, which ends the outer loop. Count
 // reaches 5 only if all 20 checked cells match.
 for(count = 0;count<5;count++)
 {
   for(i = 0;i<4;i++)
 if(cells[count][i] != count) break;    
  if(i<4) break;
}
if(count == 5) stop = true;  
}
}
}
 button compete = new button(); 
public void mousePressed() {
 int x =mouseX, y=mouseY;
if(isin(x,y,xx[0],yy[1],space)) focus = 1;
else if(isin(x,y,xx[1],yy[1],space)) focus =2;
else if(isin(x,y,xx[2],yy[1],space)) focus =3;
else if(isin(x,y,xx[1],yy[0],space)) focus =4;
else if(isin(x,y,xx[1],yy[2],space)) focus =5;
else if(isin(x,y,xx[0],yy[0],space*3)) focus =0;
else if(isinC(x,y,compete.x,compete.y,compete.dx,compete.dy)) {
 
 // A stopped timer is replaced by a fresh button, a running one goes back to showing START, and an
 // idle one starts.
 if(compete.stop) compete = new button();
 else if(compete.init)
   compete.init=false;
 else compete.initS();
  }
   print(focus);
}
   int[][] FU = new int[4][6];
   int[] RU = new int[4];
   int[][] FD = new int[4][6];
   int[] RD = new int[4]; 
  
 int[] rf1 = {4,0,5,2};
 int[] ri11 = {1,3,1,1};
 int[] ri12 = {3,1,3,3};
  int[] rf2 = {1,5,3,4};
 int[] ri21 = {2,1,3,4};
 int[] ri22 = {4,2,1,3};
  int[] rf3 = {4,0,5,2};
 int[] ri31 = {2,4,2,2};
 int[] ri32 = {4,2,4,4};
 
  int[] rf4 = {1,2,3,0};
 int[] ri41 = {1,1,1,2};
 int[] ri42 = {2,2,2,1};
 
  int[] rf5 = {1,2,3,0};
 int[] ri51 = {3,3,3,4};
 int[] ri52 = {4,4,4,3};
 
 int[] rf0 = {1,5,3,4};
 int[] ri01 = {1,3,4,2};
 int[] ri02 = {3,4,2,1};
 
 /**
  * Ids 1 and 2 are the top row and 3 and 4 the bottom, so the order 1, 2, 4, 3 walks the grid in a
  * ring.
  */
 int[] ufc = {1,2,4,3};
 // cycles four cells (face fx[k], 1-based cell id[k]): each takes the next one's value
 public void up(int[] fx,int[] id)    
 {
     // Cell ids are 1-based, so 1..4 map to columns 0..3 of cells.
     int tp = cells[fx[0]][id[0]-1]; 
     for(int i =0;i<3;i++)
      cells[fx[i]][id[i]-1] = cells[fx[i+1]][id[i+1]-1];
      cells[fx[3]][id[3]-1] = tp; 
 }
 public void down(int fx[],int[] id)
 {
   
 // Reversing both lists makes each cell take the previous one's value, which is the inverse cycle.
 up(reverse(fx),reverse(id));
 }

 public static void main(String[] passedArgs) {
   // Launches the sketch by class name, adding any command-line arguments.
   String[] appletArgs = {"oct"};
   if (passedArgs != null) PApplet.main(concat(appletArgs, passedArgs));
   else PApplet.main(appletArgs);
 }
}
