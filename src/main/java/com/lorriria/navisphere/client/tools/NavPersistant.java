package com.lorriria.navisphere.client.tools;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Copies every regular file under a source directory to the same relative path under a target
 * directory, walking subdirectories on extra threads in one ThreadGroup.
 */
public class NavPersistant
{

	/** Constant field for setting buffsize */
	final static int BUFF_SIZE = 1048576; // 1024*1024;

	/** variable called source */
	File source;

	/** variable called target */
	File target;

	/** variable called sourcePrefixLength */
	int sourcePrefixLength;

	/** variable called maxThreadCount */
	int maxThreadCount;

	/** variable called dircopythreads */
	ThreadGroup dircopythreads;

	/** set when any file or folder could not be copied */
	volatile boolean copyFailed;

	/** Object for NAVLanguage */
	static NAVLanguage NAV=new NAVLanguage();

	/** The main method. */
	public static void main(String[] args)
	{
		try
		{
			NAV.initResources();
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			NavPersistant dircopy=new NavPersistant();
			File source=new File(System.getProperty("user.dir")
					+ "/xmlbackup");
			System.out
					.println("COPY FILE @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"
							+ source.toString());
			File target=new File(System.getProperty("user.dir")
					+ "/xmlfiles");
			System.out
					.println("COPY TO @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"
							+ target.toString());
			dircopy.copy(source,target,1000);
		}catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	/** This method sets up the copy and starts it */
	public void copy(File source,File target,int threadCount)
	{
		try
		{
			this.source=source;
			this.target=target;
			// Used to strip the source path from each file. Example: source "/home/u/xmlbackup"
			// has length 17, so "/home/u/xmlbackup/a/b.xml" becomes "/a/b.xml" and is written to
			// target/a/b.xml.
			sourcePrefixLength=this.source.getAbsolutePath().length();
			maxThreadCount=threadCount;
			dircopythreads=new ThreadGroup(
					NAV.getProperty("Navisphere.NAV1252"));
			go();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	} // end copy

	/** This method used for go */
	public void go() throws Exception
	{
		System.currentTimeMillis();
		Thread t=new Thread(dircopythreads,new SubdirCopy(source),
				NAV.getProperty("Navisphere.NAV1252"));
		t.start();
		// Polls every 400 ms until every copy thread in the group has ended, including threads
		// spawned by other copy threads, since all of them join the same group.
		while(dircopythreads.activeCount() != 0)
		{
			dircopythreads.list();
			Thread.currentThread().sleep(400);
		}
		if(copyFailed)
		{
			throw new Exception("Some files could not be copied from " + source);
		}
		JFrame errorFrame=new JFrame();
		errorFrame.setIconImage(new ImageIcon(System
				.getProperty("user.dir")
				+ "/images/login/logo.gif").getImage());
		// The dialog is modal, so the JVM exits only after the user closes it, and go never
		// returns to copy normally.
		JOptionPane.showMessageDialog(errorFrame,NAV
				.getProperty("Navisphere.NAV0649"),NAV
				.getProperty("Navisphere.NAV0729"),
				JOptionPane.INFORMATION_MESSAGE);
		System.exit(0);
	} // end go

	/**
	 * This class implements thread to copy the files
	 **/
	class SubdirCopy implements Runnable
	{

		/** variable called subdirectory */
		File subdirectory;

		/** variable called buffer */
		byte[] buffer=new byte[NavPersistant.BUFF_SIZE];

		/**
		 * This method used for set the initial values
		 * @param - File
		 */
		SubdirCopy(File subdirectory)
		{
			this.subdirectory=subdirectory;
		}

		/** This method used for overridden run method */
		public void run()
		{
			recurse(subdirectory);
		} // end run

		/** This method used for copy the files */
		public void copyfile(File file1,File file2)
		{
			InputStream in=null;
			FileOutputStream out=null;
			try
			{
				in=new FileInputStream(file1);
				out=new FileOutputStream(file2);

				while(true)
				{
					// The buffer belongs to this SubdirCopy, so parallel threads never share one;
					// a subdirectory walked inline reuses it only after each file is finished.
					int count=in.read(buffer);
					if(count == -1) break;
					out.write(buffer,0,count);
				}

				out.close();
				in.close();
			}catch(Exception e)
			{
				copyFailed=true;
				e.printStackTrace();
			}finally
			{
				try
				{
					if(out != null) out.close();
				}catch(Exception e)
				{}
				try
				{
					if(in != null) in.close();
				}catch(Exception e)
				{}
			}
		} // end copyfile

		/** This method used for copy the files recursively */
		public void recurse(File dir)
		{
			File[] entries=dir.listFiles();
			if(entries == null)
			{
				copyFailed=true;
				System.err.println("Cannot read folder " + dir);
				return;
			}
			for(int i=0;i < entries.length;i++)
			{
				if(entries[i].isDirectory())
				{ // if it is a subdirectory
					// if too busy, copy subdirectory in
					// the same thread, else spawn a new
					// thread
					if(dircopythreads.activeCount() < maxThreadCount)
					{
						new Thread(dircopythreads,new SubdirCopy(
								entries[i]),
								NAV.getProperty("Navisphere.NAV1446")
										+ entries[i]).start();
					}else
					{
						recurse(entries[i]);
					}
				}else
				{ // file is regular file
					File outfile=new File(target,entries[i]
							.getAbsolutePath().substring(
									sourcePrefixLength));
					// FileOutputStream does not create missing parent directories, so the target
					// folder is made first.
					new File(outfile.getParent()).mkdirs();
					copyfile(entries[i],outfile);
				}
			}
		} // end recurse
	} // end SubdirCopy

} // end NavPersistant
