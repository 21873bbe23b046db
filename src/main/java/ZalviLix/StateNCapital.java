/*
 * A question-and-answer quiz: it picks a random row from two parallel arrays of states and
 * capitals, asks either for the capital or for the state, and checks the typed answer. The
 * constructor and each "More" press call loadform, which sets the shared fields index and select
 * and builds formMain. commandAction reads those fields on "Go", shows a result form, and its
 * "More" command starts the next round.
 */
package ZalviLix;

import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class StateNCapital extends MIDlet implements CommandListener
{    
    private StringItem Query;
    private Display disp;
    private Form formMain,formNext;
    private TextField capitalstatetext;
	private Random random = new Random();
	private Command cmExit, go;
	private Command More;	
	/**
	 * index is the row used in both arrays; select 0 asks for a capital and 1 asks for a state.
	 * loadform writes both, and commandAction reads them.
	 */
	private int index, select;
	/**
	 * States and Capitals are parallel: entry i of one pairs with entry i of the other, and both
	 * hold 32 entries. selectIndex draws only from States.length, so Capitals must be at least as
	 * long.
	 */
	private String[] States = {"Andaman And Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", 
	                           "Bihar","Chhatisgarh", "Dadra And Nagar Haveli", "Daman And Diu", "Goa", "Gujarat", 
	                           "Haryana", "Himachal Pradesh", "Jammu And Kashmir", "Jharkhand", "Karnataka", 
	                           "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", 
	                           "Mizoram", "Nagaland", "Orissa", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", 
	                           "Tripura",  "Uttar Pradesh", "Uttaranchal", "West Bengal"};
	
	private String[] Capitals = {"Port Blair", "Hyderabad", "Itanagar", "Dispur", "Patna", "Raipur", "Silvasa", "Daman",
			                     "Panaji", "Gandhinagar", "Chandigarh", "Shimla", "Srinagar", "Ranchi", "Bangalore", 
			                     "Thiruvananthapuram", "Kavaratti", "Bhopal", "Mumbai", "Imphal", "Shillong", "Aizawl", 
			                     "Kohima", "Bhubaneswar", "Chandigarh", "Jaipur", "Gangtok", "Chennai", "Agartala", 
			                     "Lucknow", "Dehradun", "Kolkata"};

    public StateNCapital()
    {
    	loadform();
    }

    private void loadform()
    {    	
    	// Printing both lengths makes a mismatch between the parallel arrays visible on the
    	// console.
    	System.out.println(" States: "+States.length+", Capitals: "+Capitals.length);    	
    	disp = Display.getDisplay(this);
    	formMain = new Form("States-Capitals");
        cmExit = new Command("Exit", Command.EXIT, 1);
        go = new Command("Go", Command.SCREEN, 1);
        formMain.addCommand(cmExit);
        formMain.addCommand(go);
        formMain.setCommandListener(this);             	
        // The row and question type must be chosen before the StringItem below, which reads both.
        index = selectIndex();
        select = stateORcapital();
        if(select == 0)        
        	Query = new StringItem(null, "What is the capital of "+States[index]+" ?");
        else
        	Query = new StringItem(null, Capitals[index]+" is the capital of which state ?");
            	        
        // The field allows 30 characters of any kind; the longest state name, "Andaman And Nicobar
        // Islands", is 27.
        capitalstatetext = new TextField(null, null, 30, TextField.ANY);
        formMain.append(Query);
        formMain.append(capitalstatetext);
    }                        

    private int selectIndex()
    {
    	// Returns 0 to 31 with the current arrays.
    	return random.nextInt(States.length);    	
    }
    
    private int stateORcapital()
    {
    	// Returns 0 or 1 with equal odds, choosing the question direction.
    	return random.nextInt(2);    	    	
    }
    
	public void startApp()
	{
        // On a resume after pauseApp, the same formMain is shown again, keeping the current
        // question.
        disp.setCurrent(formMain);        
	}	
	
	public void pauseApp() {}
	
	public void destroyApp(boolean unconditional){}

/**
 * Commands are matched by reference against the Command objects held in fields, not by label.
 */
public void commandAction(Command c, Displayable s)
{
	if (c == cmExit)
	{
		// destroyApp does nothing here, so notifyDestroyed alone ends the MIDlet.
		destroyApp(false);
		notifyDestroyed();
	}				    		
    
	if (c == go)
	{ 						
		if(select == 0)
		{		
			// Trimming and ignoring case mean that " bhopal " is accepted when index is 17.
			if (capitalstatetext.getString().trim().equalsIgnoreCase(Capitals[index].trim()))
	        {
	            formNext = new Form("Correct Answer");
	            formNext.append("Yes Good, Capital is "+Capitals[index]);	            
	            formNext.addCommand(cmExit);
	            // Each result form gets a new More command, and the field keeps the latest one,
	            // because the check below compares c with the field by reference.
	            More = new Command("More", Command.OK, 1);
		    	formNext.addCommand(More);
	            formNext.setCommandListener(this);	            
	            disp.setCurrent(formNext);
	        }
	        else
	        {
	        	formNext = new Form("Not Correct");
	        	formNext.append("No you are wrong, Capital is "+Capitals[index]);	            
	        	formNext.addCommand(cmExit);
	        	More = new Command("More", Command.OK, 1);
		    	formNext.addCommand(More);
	            formNext.setCommandListener(this);	            
	            disp.setCurrent(formNext);
	        }
		}
		else
		{
			// Chandigarh is the capital of both Punjab and Haryana, so either answer counts
			if(Capitals[index].equals("Chandigarh"))
			{
				// Either name is accepted for both Chandigarh rows, index 10 and index 24,
				// whichever row was drawn.
				if (capitalstatetext.getString().trim().equalsIgnoreCase("Punjab") || 
					capitalstatetext.getString().trim().equalsIgnoreCase("Haryana"))
				{
					formNext = new Form("Correct Answer");
		            // The message echoes the user's trimmed text, since it may name either state.
		            formNext.append("Good, State is "+capitalstatetext.getString().trim());            
		            formNext.addCommand(cmExit);
		            More = new Command("More", Command.OK, 1);
			    	formNext.addCommand(More);
		            formNext.setCommandListener(this);                
		            disp.setCurrent(formNext);
				}
				else
				{
					formNext = new Form("Not Correct");
			        // The reply names only the state at the drawn row, although either state would
			        // have been accepted.
			        formNext.append("No you are wrong, State is "+States[index]);            
			        formNext.addCommand(cmExit);
			        More = new Command("More", Command.OK, 1);
			    	formNext.addCommand(More);
			        formNext.setCommandListener(this);                
			        disp.setCurrent(formNext);
				}
			}
			else if (capitalstatetext.getString().trim().equalsIgnoreCase(States[index].trim()))
	        {
	            formNext = new Form("Correct Answer");
	            formNext.append("Good, State is "+States[index]);	            
	            formNext.addCommand(cmExit);
	            More = new Command("More", Command.OK, 1);
		    	formNext.addCommand(More);
	            formNext.setCommandListener(this);
	            disp.setCurrent(formNext);
	        }
	        else
	        {
	        	formNext = new Form("Not Correct");
	            formNext.append("No you are wrong, State is "+States[index]);            
	            formNext.addCommand(cmExit);
	            More = new Command("More", Command.OK, 1);
		    	formNext.addCommand(More);
	            formNext.setCommandListener(this);                
	            disp.setCurrent(formNext);
	        }
		}				  		
	}									
	
	if (c == More)
	{						
		// loadform builds a new formMain with new commands and draws a new index and select, so
		// the previous question form is replaced rather than reused.
		loadform();
		disp.setCurrent(formMain);        
	}											
}
}
