import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds the inputs and results for one aperture pattern. The constructor sets defaults, fills the
 * coefficient arrays, then calls ignition(). scanField() writes into the arrays that ignition()
 * allocates, so it must run only after ignition().
 */
public class NewGuide_State {

		    // Spherical angles
	public double theta_angle; // Input running value of θ angle
	public double theta_maximum; // Maximum value of θ
	public double theta_minimum; // Minimum value of θ
	public double phi_angle; // Input running value of φ angle
	public double phi_maximum; // Maximum value of φ
	public double phi_minimum; //  Minimum value of φ
	public double point_distance; // Distance to central point in radiation pattern
	
	public double distance_minimum; // Minimum distance to central point
	public double distance_maximum; // Maximum distance to central point
	public double wavelength; // Value of wavelength
	public double frequency; // Value of frequency of each frame
	public double wire_radius; // Wire radius

	public double Directivity; // Directivity Radiation 
	public double BeamWidth; // Beam Width of Radiation Pattern
	public double TotalPower; // Total radiated power
	public double TimeAveragePower; // Time average radiated power
	public double DipoleLength_lambda; // Dipole length in wavelengths
	public double DipoleLength_meters; // Dipole length in meters
	public Complex Electric_Field; // Electric field
	public Complex Magnetic_Field; // Magnetic H-field
	public double a; // Dipole length in wavelengths
	public double a_meters; // Dipole length in meters
	public double a_minimum; // Minimum dipole length in wavelengths
	public double a_maximum; // Maximum dipole length in wavelengths
	public double DeltaLength; // Size of discrete elements
	
	public double mu_r, mu_r0; // Relative permeability of medium
	public double lambda_0; // Free space wavelength
	public double lambda; // Wavelength in dielectric medium
	public double taper_parameter; // Taper parameter
	public double Maximus; // Maximum Maximorum
	public double epsilon_r; // Relative permittivity of medium
	public double DeltaZ; // Arc element length
	public double frequency_minimum; // Minimum frequency
	public double frequency_maximum; // Maximum frequency
	public double Deltaf; // Incremental frequency
	public double angular_frequency; // Angular frequency
	public double beta_total; // Propagation constant of medium
	public double beta; // Alternate propagation constant of medium
	public double phase_velocity; // Phase velocity of dielectric
	public double phase_velocity0; // Phase velocity of vacuum
	public double light_velocity; // Light velocity of dielectric
	public double light_velocity0; // Light velocity of vacuum
	public Complex ZeroC; // Complex zero

	public double distance; // Distance to farfield center
	public double medium_impedance; // Impedance of dielectric medium
	public double[] DVector; // Current excitation coefficients along length
	public double[] RVector; // Radiation resistance along length
	public double[] RinVector; // Input resistance along length
	public double[] XVector; // Radiation reactance along length
	public double[] XinVector; // Input reactance along length
	public double[] leng; // Length in wavelengths
	public double DVMax; // Maximum current excitation
	public double RVMax; // Maximum radiation resistance value
	public double RinVMax; // Maximum input resistance value
	public double XVMax; // Maximum radiation reactance value
	public double XVMin; // Minimum radiation reactance value
	public double XinVMax; // Maximum input reactance value
	public double XinVMin; // Minimum input reactance value
	public double[] x; // Integer from 0 to number of points
	public double[] x_polar; // Angle x-axis in polar plot
	public Complex etheta[]; // Farzone electric field as a function of θ
	public double[] ethetaM; // Amplitude of ethetaN
	public double[] ethetaM2; // Amplitude² of ethetaN
	public double[] ethetaM_dB; // dB Amplitude of ethetaN
	public double EfieldMax; // Amplitude maximum of electric field
	public double ethetaS; // E-field max scalar
	public double ethetaS2; // E-field max scalar²
	public double ethetaS_dB; // E-field max scalar dB
	public double area_front; // Farzone area of wavefront sphere
	public double[] zpos; // z-coordinate of discretization points
	public double[] zposLarge; // z-coordinate of discretization points
	public double[] zLambda; // z-coordinate of disc. points in wavelengths
	public double theta; // Running theta angle, e.g., 0° - 180°
	public double phi; // Running phi angle, e.g., z-axis (θ=curl, φ=roll)
	public double zposMax; // Maximum absolute z value
	public int Numpoints; // Number of running points
	public int Numx; // Number of running integer points
	public int Nsections; // Number of running integer points
	public int NsectionsLarge; // Number of running sections
	public double dz; // Length of element on z axis, running point
	public double angle_factor; // Angle conversion factor
	
	public boolean inputpanelflag; // Flag for starting input panel
	public boolean Is_theta; // Flag to indicate that theta is evolving
	public boolean Is_radius; // Flag to indicate that radius is evolving
	public boolean IsPolar; // Flag to indicate that a polar plot is used
	public boolean Is_dB; // Flag to display radiation pattern in dB
	public boolean microFlag2; // Flag to control reactance plots
	public boolean microFlag3; // Electric field plot flag
	public int Nmaxint; // Displacement offset for polar plots
	public int ShowWhich; // Current source, traveling or standing wave
	public boolean IsDirectivity; // Directivity versus radiation efficiency
	public boolean IsRad; // Radiation resistance plot flag
	public boolean IsRin; // Input resistance plot flag
	public boolean IsXrad; // Radiation reactance plot flag
	public boolean IsXin; // Input reactance plot flag	

	/**
	 * With this value, 1/sqrt(epsilon0*mu0) comes out at 3.0e8 m/s, so a 1 GHz frequency gives a
	 * 0.3 m wavelength.
	 */
	public final static double epsilon0 = 8.841941286e-12; // Permittivity of vacuum
	public final static double mu0 = 1.2566370614359173e-06; // Permeability of vacuum
	public Complex jay = new Complex(0.0, 1.0); // j factor
	public Complex minusjay = new Complex(0.0, -1.0); // -j factor
	public Complex One = new Complex(1.0, 0.0); // Unity
	public Complex minusOne = new Complex(-1.0, 0.0); // Minus unity

	public boolean LicenseExpired; // Flag for expired license
	public int this_month, today_week, this_year, this_hour,
			   this_minute, today_month, today_year, this_zone,
			   saving_time;
	/**
	 * Built once, so the date and time fields below are fixed when the state object is created.
	 */
	GregorianCalendar Greg = new GregorianCalendar(); // Calendar of current date and time
	
	  // *******************
	  // **** Main  NewGuide_State *******
	  // *******************

  public NewGuide_State()
  {

	  // Calendar.MONTH is zero-based. today_month receives the day of the month and today_year the
	  // day of the year.
	  this_month = Greg.get(Calendar.MONTH);
	  today_week = Greg.get(Calendar.DAY_OF_WEEK);
	  this_year = Greg.get(Calendar.YEAR);
	  this_hour = Greg.get(Calendar.HOUR_OF_DAY);
	  this_minute = Greg.get(Calendar.MINUTE);
	  today_month = Greg.get(Calendar.DATE);
	  today_year = Greg.get(Calendar.DAY_OF_YEAR);
	  // Both offsets are in milliseconds.
	  this_zone = Greg.get(Calendar.ZONE_OFFSET);
	  saving_time = Greg.get(Calendar.DST_OFFSET);

		wire_radius = 10e-6; // Wire radius
		Nmaxint = 1001; // Number of points in plot
		ShowWhich = 1; // 0 for standing wave, 1 for traveling wave
		taper_parameter = 0.5; // Taper parameter
		theta_angle = 135.0; // Theta angle in degrees
		theta_maximum = 180.0; // Maximum θ angle
		theta_minimum = 0.0; // Minimum θ angle
		phi_angle = 45.0; // Phi angle in degrees
		phi_maximum = 360.0; // Maximum φ angle
		phi_minimum = 0.0; // Minimum φ angle

		point_distance = 10; // Radius of reference sphere in wavelengths
		distance_minimum = 0; // Minimum value of radius
		distance_maximum = 1000; // Maximum value of radius
		frequency = 1.0e9; // Frequency of sine wave

	    area_front = distance*distance * 4.0 * Math.PI; // y Front integration area
	    // Farzone area of wavefront sphere

		Numpoints = 1001; // Number of running points
		Numx = 1001; // Number of current excitation coefficients
		a = 2.0; // Value of dipole length in wavelengths
		DipoleLength_lambda = a; // Value of dipole length in wavelengths
		a_minimum = 2.0; // Minimum dipole length in wavelengths
		a_maximum = 12.0; // Maximum dipole length in wavelengths
		// With the defaults this is (12 - 2)/1000 = 0.01 wavelengths. ignition() recomputes it the
		// same way.
		DeltaLength = (a_maximum - a_minimum)/(Numpoints-1); // Early initialization
		// This uses only the vacuum constants; ignition() recomputes it with epsilon_r and mu_r.
		// Example: 3.0e8/1.0e9 = 0.3 m, so the 2λ default is 0.6 m.
		wavelength = 1.0/Math.sqrt(epsilon0*mu0)/frequency; 
		DipoleLength_meters = DipoleLength_lambda * wavelength; // Value of dipole length in meters
		Directivity = 0.0; // Directivity and radiation efficiency
		TotalPower = 0.0; // Total radiated power
		// Both arrays must hold Numx entries before scan_coefficients() fills them.
		DVector = new double[Numx]; // Current excitation along z axis
		leng = new double[Numx]; // Length in meters along z axis
        // 361 entries cover 0° to 360° inclusive, one per degree.
        x_polar = new double[361]; // Angle theta starting from 0° - 360° for polar plot
        for (int i = 0; i < 361; i++) { x_polar[i] = i;}

		mu_r = 1.0; // Default relative permeability of medium
		epsilon_r = 1.0; // Default relative permittivity of medium
		angle_factor = Math.PI/180.0; // Angle conversion factor from degrees to radians
		medium_impedance = Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r)); // Impedance of dielectric
		frequency = 1.0e9; // Frequency of signal
		frequency_minimum = 0.0; // Minimum frequency
		frequency_maximum = 5.0e9; // Maximum frequency
		angular_frequency = 2.0*Math.PI*frequency; // Default angular frequency of sine wave
		lambda_0 = 1.0/Math.sqrt(epsilon0*mu0)/frequency; // Wavelength for free space
		lambda = lambda_0; // Default wavelength
		ZeroC = new Complex(0.0, 0.0); // Complex zero
		light_velocity = 1.0/Math.sqrt(epsilon0*epsilon_r*mu0*mu_r); // Speed of light in dielectric medium
		light_velocity0 = 1.0/Math.sqrt(epsilon0*mu0); // Speed of light in free space
		Nsections = 40; // Number of discrete z-axis sections 		
		NsectionsLarge = 501; // Number of discrete z-axis sections 		
		phi = Math.PI/2.0; // y axis is reference
		inputpanelflag = true; // Start with input panel

		// With the defaults this is 5.0e9/1000 = 5.0e6 Hz per step.
		Deltaf = (frequency_maximum-frequency_minimum)/(Numpoints - 1); // Frequency increment
		
		Is_theta = true; // Flag if theta is evolving
		Is_radius = false; // Flag if radius is evolving
		IsPolar = false; // Flag for polar plot
		IsDirectivity = true; // Flag for directivity, else is radiation efficiency
		IsRad = false; // Flag for radiation resistance 
		IsRin = false; // Flag for input resistance
		IsXrad = false; // Flag for radiation reactance
		IsXin = false; // Flag for input reactance
		Is_dB = true; // Flag to display dB scale
		microFlag2 = false; // for microwave studio center plots
		microFlag3 = false; // for microwave studio center plots

		// Must follow the allocation of DVector and leng and the setting of taper_parameter.
		scan_coefficients(); // Obtain value of integration arrays

		// Runs last because it reads frequency, a, epsilon_r, mu_r, theta_angle and
		// taper_parameter, all set above.
		ignition(); // Initialize radiation pattern
  }// *************
  // **** ignition *******
  // *************
  
  // **************************************************
  // **** Calculation of initial radiation pattern *******
  // **************************************************
  public void ignition() {

		// Wavelength inside the medium. It equals lambda_0 only when epsilon_r and mu_r are 1.
		wavelength = 1.0/Math.sqrt(epsilon0*mu0*epsilon_r*mu_r)/frequency; 
		DipoleLength_lambda = a; // Value of dipole length in wavelengths
		DipoleLength_meters = DipoleLength_lambda * wavelength; // Value of dipole length in meters
	    // DipoleLength_meters/wavelength is a, so this gives about 100 sections per wavelength
	    // plus one. For a = 2 that is about 201.
	    int Lratio = (int)(100.0*DipoleLength_meters/wavelength)+1; // Dipole length decides number of points
	    
	    // Short apertures (a below about 0.5) still get 51 sections.
	    if (Lratio<51) Lratio = 51; // Minimum number of intervals
	    Nsections = Lratio; // Number of sections related to antenna length
	    NsectionsLarge = 501; // Number of large sections for large plots	    
	    // Same value as dz below. With a = 2 at 1 GHz this is about 0.6/201 ≈ 0.003 m.
	    DeltaZ = DipoleLength_meters/Nsections;
	    DeltaLength = (a_maximum - a_minimum)/(Numpoints-1);
		
	    // Example: 10 wavelengths × 0.3 m = 3 m, so area_front = 4π·9 ≈ 113 m².
	    distance = point_distance * wavelength; // Distance to center of farzone area
	    area_front = distance*distance * 4.0 * Math.PI; // y Front integration area

	    // These arrays are reallocated on every call, so the pattern from an earlier scanField()
	    // is discarded.
	    etheta = new Complex[361]; // X component of electric field from 0° - 360°
	    ethetaM = new double[361]; // Amplitude of X component of electric field
	    ethetaM2 = new double[361]; // Squared amplitude of X component of electric field
	    ethetaM_dB = new double[361]; // Power dB amplitude of X component of electric field
	    zpos = new double[Nsections]; // Disc. pts. on current excitation
	    dz = DipoleLength_meters/Nsections;
	      
	    angular_frequency = 2.0*Math.PI * frequency; // Default angular frequency of sine wave
	    light_velocity = 1.0/Math.sqrt(epsilon0*epsilon_r*mu0*mu_r);
	    light_velocity0 = 1.0/Math.sqrt(epsilon0*mu0);
	    lambda_0 = light_velocity0/frequency;
	    lambda = light_velocity/frequency;
	    
	    // Must come after lambda is updated, otherwise beta uses the previous frequency or medium.
	    beta = 2.0*Math.PI/lambda;
	    medium_impedance = Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r)); // Impedance of dielectric

	    //-----------------begin iteration---------------
	    double theta_angle_radians = theta_angle*Math.PI/180.0;
    
		// Integrates only from the center to one edge, over half the length.
		double xmaxS = DipoleLength_meters * 0.5; // Max value in integration
	    double DeltaxS = xmaxS/Nsections; // Size of x increment
	    
	    double Maxx = 0.0;
	    double CoeffA = 0.0;
	    // j runs to Nsections inclusive, so Nsections+1 samples are summed. The weight falls
	    // linearly from 1 at the center to 1 - taper_parameter at the edge; with 0.5 the edge
	    // weight is 0.5.
	    for (int j=0; j<Nsections+1; j++) {
	    	// sin(0.0) is 0, so this sum is the zero-angle reference that sum_thetaS is divided
	    	// by.
	    	CoeffA = (1.0 - DeltaxS*j/xmaxS * taper_parameter) * DeltaxS*j * MaestroA.J0(DeltaxS*j*beta*Math.sin(0.0));
	      	Maxx += CoeffA; // Definition of F(x) for Max arc arrangement
	    }
	    Maxx = Maxx/xmaxS; // Maximum value in angle integration

	    CoeffA = 0.0;
	    double sum_thetaS = 0.0;
	    for (int j=0; j<Nsections+1; j++) {
	    	// θ is shifted by 90°, so theta_angle = 90° matches the zero-angle reference. The
	    	// default 135° gives sin(45°).
	    	CoeffA = (1.0 - DeltaxS*j/xmaxS * taper_parameter) * DeltaxS*j * MaestroA.J0(DeltaxS*j*beta*Math.sin(theta_angle_radians-(Math.PI/2.0)));
	      sum_thetaS += CoeffA; // Definition of S(θ) for Max arc arrangement	      
	    }
	    sum_thetaS = sum_thetaS/xmaxS; // Definition of S(θ) for Max arc arrangement
	    
		// Ratio to the zero-angle sum. If sum_thetaS is 0, the dB value below becomes -Infinity.
		ethetaS = Math.abs(sum_thetaS)/Maxx;  // Normalized field
		ethetaS2 = Math.pow(ethetaS, 2.0);
		// 10·log10 of the square, i.e. 20·log10 of the field ratio.
		ethetaS_dB = 10.0 * Math.log10(ethetaS2); // dB power scale
		
  } //------------- End iteration---------------
  // *************
  // **** scanField *******
  // *************     
      
  // ****************************
  // **** scanField *******
  // ****************************
    public void scanField() {

    	int bw = 0;


	    double xmax = DipoleLength_meters * 0.5; // Max value in integration
	
	    double Deltax = xmax/Nsections; // Size of x increment
	  theta = theta_angle * angle_factor; // Convert to radian
	  double CoeffA = 0.0; // Current coefficient
	  // ---------------------begin iteration------------------
       
      Maximus = 0.0;
      
      double theta_deg, // Angle in degrees
    	     theta_rad; // Angle in radians
  
	  // Only 0° to 90° is computed. Each value is mirrored about index 90, so ethetaM[0..180] is
	  // symmetric and index 90 holds the 0° sample. Indices 181 to 360 stay 0 here.
	  for (int i=0; i<91; i++) { // Compute radiation pattern
	    theta_deg = i;
        theta_rad = theta_deg * angle_factor; // Convert to radian
	    // ------------------begin integration----------------------
	    double sum_theta = 0.0;
	    double factor = 0.0;
	    for (int j=0; j<Nsections+1; j++) {
	      factor = Deltax*j * beta * Math.sin(theta_rad);
	      CoeffA = (1.0 - Deltax*j/xmax * taper_parameter) * Deltax*j  * MaestroA.J0(factor); // Definition of E(θ)
	      sum_theta += CoeffA; // Definition of A(θ) for Max arc arrangement	      
	    } 
	    sum_theta = Math.abs(sum_theta/xmax); // Definition of A(θ) for Max arc arrangement
	    
	    ethetaM[i+90] = Math.abs(sum_theta); // Electric field
	    ethetaM[90-i] = Math.abs(sum_theta);      
	  }

  	  // Every normalised value below is divided by this, so the peak becomes 1 (0 dB).
  	  Maximus = MaestroA.getMax(ethetaM); // Obtain Maximum Max's		

  	  double temp = 0.0;
  	  bw = 0;
  	  for (int i=0; i<361; i++) { // Normalize radiation pattern
  		temp = ethetaM[i]/Maximus; // Normalize electric field from 0° - 360°
  	    ethetaM[i] = temp;
  	    ethetaM2[i] = temp * temp; // Normalize electric field² from 0° - 360°
  	    ethetaM_dB[i] = 10.0 * Math.log10(temp*temp);
  	    // Clamps to -100 dB so zeros, which give -Infinity, stay plottable.
  	    if (ethetaM_dB[i] < -100.0) ethetaM_dB[i] = -100.0; 
  	  }
  	  

  	  double sum_dir = 0.0;
  	  // sum_dir·angle_factor is a 1°-step Riemann sum of F over the pattern, in radians.
  	  for (int j=0; j<182; j++) sum_dir = sum_dir + ethetaM2[j]; // Calculate directivity
  	  Directivity = 4.0*Math.PI/((Math.abs(sum_dir * angle_factor))*(Math.abs(sum_dir * angle_factor)));

  	    bw = 0;
  	    // Scans outward from the index-90 center. bw becomes the first whole degree below -3 dB.
  	    // If no sample drops below -3 dB, bw stays 0.
  	    for (int i=90; i<181; i++) { // Search over upper half of pattern for beamwidth
  	  		  if (ethetaM_dB[i]<-3.0) { bw = (i-90); break; }
  	  	  }
  	    
  	  // Interpolate the beamwidth between neighbouring samples
  	    double DeltaE = Math.abs(ethetaM2[bw+90-1] - ethetaM2[bw+90]);
  	    double DeltaBW = Math.abs(0.5 - ethetaM2[bw+90-1]);
  	    double extra = DeltaBW / DeltaE;
  	    // Doubled because the pattern is symmetric about the center, so this is the full width.
  	    BeamWidth = 2.0 * ((bw - 1.0) + extra);

    }

  // ****************************
  // **** scan3Dfield *******
  // ****************************

    public void scan3Dfield() {

    } // ***********
      // ** scan3Dfield **
      // ***********

  // ****************************
  // **** scan_reactance *******
  // ****************************
 
  public void scan_reactance() {

  }    

  // ****************************
  // **** scan_coefficients *******
  // ****************************
  
    public void scan_coefficients() {

	    // DVector runs linearly from 1 at index 0 to 1 - taper_parameter at index Numx-1. With 0.5
	    // and 1001 points, index 500 is 0.75 and index 1000 is 0.5. Numx must be above 1, and leng
	    // and DVector must hold Numx entries.
	    DVMax = 0.0;
	
	    for (int iL=0; iL<Numx; iL++) { // Fill the length array
	      leng[iL] = iL;
	      DVector[iL] = 1.0 - taper_parameter * iL/(Numx-1);

	    }

    } // scan_coefficients

  
  
}
